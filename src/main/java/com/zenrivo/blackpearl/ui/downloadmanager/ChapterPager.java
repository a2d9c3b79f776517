/*
 * Holds one page of download chapter entities, at 20 per page, with public fields for the items,
 * the selected positions and the paging state. Selection is kept as positions in items and doesn't
 * recompute anything. The range label and item count are worked out from pageIndex, lastPageMode
 * and hasMore, which callers set directly.
 */
package com.zenrivo.blackpearl.ui.downloadmanager;

import com.zenrivo.blackpearl.persistence.DownloadChapterEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pure data class representing a page of chapters.
 * Handles pagination and selection logic.
 */
public class ChapterPager {

    // Items on current page
    public List<DownloadChapterEntity> items = new ArrayList<>();

    // Selection state
    public List<Integer> selectedIndexes = new ArrayList<>();

    // Pagination state
    public boolean lastPageMode = false;
    public long pageIndex = 0;
    public boolean hasMore = false;

    // ========== Data Operations ==========

    public void addItem(DownloadChapterEntity item) {
        items.add(item);
    }

    // ========== Selection Operations ==========

    public void toggleSelect(int index) {
        // The Integer cast removes the value itself rather than the element at that position.
        if (selectedIndexes.contains(index)) {
            selectedIndexes.remove((Integer) index);
        } else {
            selectedIndexes.add(index);
        }
    }

    public void toggleSelectAll() {
        if (isAllSelected()) {
            clearSelection();
        } else {
            selectAll();
        }
    }

    public void clearSelection() {
        selectedIndexes.clear();
    }

    // ========== Queries ==========

    public DownloadChapterEntity getItem(int index) {
        return items.get(index);
    }

    /**
     * An empty page gives 0 and a page with no more data gives 1; otherwise the count is the items
     * plus one extra slot, so 20 items give 21.
     */
    public int getCount() {
        if (items.size() == 0)
            return 0;
        if (!hasMore)
            return 1;
        return items.size() + 1;
    }

    /**
     * Pages are 20 wide and numbered from 1, so pageIndex 2 gives "41-60". In last-page mode the
     * end is the last item's sort value, giving for example "41-53", and at least one item must be
     * present.
     */
    public String getRangeLabel() {
        if (lastPageMode) {
            long start = pageIndex * 20 + 1;
            return start + "-" + items.get(items.size() - 1).getSort();
        } else {
            return (pageIndex * 20 + 1) + "-" + (pageIndex + 1) * 20;
        }
    }

    public boolean hasSelection() {
        return selectedIndexes.size() > 0;
    }

    public boolean isSelected(int index) {
        return selectedIndexes.contains(index);
    }

    /**
     * An empty page with no selection also counts as all-selected.
     */
    public boolean isAllSelected() {
        return items.size() == selectedIndexes.size();
    }

    public void selectAll() {
        selectedIndexes.clear();
        for (int i = 0; i < items.size(); i++) {
            selectedIndexes.add(i);
        }
    }

}
