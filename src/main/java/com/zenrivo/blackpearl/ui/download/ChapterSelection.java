/*
 * Holds the selection state for a list of chapters as indexes into that list, along with marks for
 * indexes that are downloaded, unavailable or pending. Downloaded and unavailable indexes can't be
 * selected through toggleSelect or selectAll. Price, size and paid-count totals are cached fields
 * refreshed by recalculate. select and deselect don't call recalculate, so callers that use them
 * must call it themselves before reading the totals.
 */
package com.zenrivo.blackpearl.ui.download;

import com.zenrivo.blackpearl.ui.model.ChapterVoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Pure data class representing chapter selection state.
 * No UI code - just indexes and calculated totals.
 */
public class ChapterSelection {
    private List<ChapterVoModel> chapters = new ArrayList<>();
    private int chapterOffset;
    private boolean selectAll = false;

    // Selected chapter indexes
    private List<Integer> selectedIndexes = new ArrayList<>();
    private List<Integer> pendingIndexes = new ArrayList<>();
    private List<Integer> unavailableIndexes = new ArrayList<>();
    private List<Integer> downloadedIndexes = new ArrayList<>();
    // Calculated totals (updated when selection changes)
    private int totalPrice = 0;
    private long totalSize = 0;
    private int paidCount = 0;

    // ========== Initialization ==========

    public ChapterSelection(List<ChapterVoModel> chapters, int chapterOffset) {
        this.chapters = chapters;
        this.chapterOffset = chapterOffset;
    }

    /**
     * The mark methods append without checking for duplicates, so marking the same index twice
     * stores it twice and isAllSelected then subtracts it twice.
     */
    public void markDownloaded(int index) {
        downloadedIndexes.add(index);
    }

    public void markUnavailable(int index) {
        unavailableIndexes.add(index);
    }

    public void markPending(int index) {
        pendingIndexes.add(index);
    }

    // ========== Selection Operations ==========

    public void toggleSelect(int indexRelativeToPage) {
        // Marked indexes are ignored, so a tap on a downloaded or unavailable row changes neither
        // the selection nor the totals.
        if (unavailableIndexes.contains(indexRelativeToPage) || downloadedIndexes.contains(indexRelativeToPage))
            return;
        if (selectedIndexes.contains(indexRelativeToPage)) {
            // The Integer cast selects remove(Object), which removes the value; without it
            // remove(int) would remove by list position.
            selectedIndexes.remove((Integer) indexRelativeToPage);
        } else {
            selectedIndexes.add(indexRelativeToPage);
        }
        recalculate();
    }

    public void toggleSelectAll() {

        if (isAllSelected()) {
            clearSelection();
        } else {
            selectAll();
        }
    }

    /**
     * Clears the marks only; the selection and totals stay as they are.
     */
    public void clearMarks() {
        pendingIndexes.clear();
        downloadedIndexes.clear();
        unavailableIndexes.clear();
    }

    public void clearSelection() {
        selectedIndexes.clear();
        recalculate();
    }

    public void deselect(int indexRelativeToPage) {
        if (selectedIndexes.contains(indexRelativeToPage)) {
            selectedIndexes.remove((Integer) indexRelativeToPage);
        }
    }

    // ========== Queries ==========

    public ChapterVoModel getChapter(int index) {
        return chapters.get(index);
    }

    public List<ChapterVoModel> getChapters() {
        return chapters;
    }

    public int getChapterCount() {
        return chapters.size();
    }

    public List<Integer> getDownloadedIndexes() {
        return downloadedIndexes;
    }

    public int getPaidCount() {
        return paidCount;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public int getSelectedCount() {
        return selectedIndexes.size();
    }

    public long getTotalSize() {
        return totalSize;
    }

    /**
     * The result follows the order in which indexes were selected, not chapter order.
     */
    public List<ChapterVoModel> getSelectedChapters() {
        List<ChapterVoModel> result = new ArrayList<>();
        for (int i : selectedIndexes) {
            result.add(chapters.get(i));
        }
        return result;
    }

    public boolean hasPending() {
        return pendingIndexes.size() > 0;
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    public boolean isSelected(int indexRelativeToPage) {
        return selectedIndexes.contains(indexRelativeToPage);
    }

    public boolean isAllSelected() {

        // All-selected means every unmarked chapter is selected, and at least one is. With 20
        // chapters, 3 downloaded and 2 unavailable, this becomes true at 15 selected; an empty
        // selection is never all-selected.
        return (chapters.size() - downloadedIndexes.size() - unavailableIndexes.size() == selectedIndexes.size()) && selectedIndexes.size() > 0;
    }

    public void selectAll() {
        selectedIndexes.clear();
        for (int i = 0; i < chapters.size(); i++) {
            if (unavailableIndexes.contains(i) || downloadedIndexes.contains(i))
                continue;
            selectedIndexes.add(i);
        }
        recalculate();
    }

    public void select(int indexRelativeToPage) {
        if (!selectedIndexes.contains(indexRelativeToPage)) {
            selectedIndexes.add(indexRelativeToPage);
        }
    }

    /**
     * This flag is separate from the selected indexes and only affects getItemCount.
     */
    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public int getItemCount() {
        // With the flag set, 20 chapters give 21 items; otherwise there is a single item.
        if (selectAll) {
            return 1 + chapters.size();
        }
        return 1;
    }

    /**
     * Recalculate totals based on current selection.
     */
    public void recalculate() {
        // With three chapters selected, two with charge status 1 priced 5 and 8 and one other,
        // totalPrice becomes 13 and paidCount 2, while totalSize sums all three sizes.
        totalPrice = 0;
        totalSize = 0;
        paidCount = 0;
        for (int i : selectedIndexes) {
            // Only chapters with charge status 1 count towards price and paid count
            if (chapters.get(i).getChargeStatus() == 1) {
                totalPrice += chapters.get(i).getPrice();
                paidCount++;
            }
            totalSize += chapters.get(i).getSize();
        }
    }
}
