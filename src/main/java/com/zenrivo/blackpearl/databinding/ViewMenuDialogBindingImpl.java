/*
 * Binds a menu dialog layout to a CatalogDialog model. The constructor resolves the layout's views
 * into fields, creates six click listeners and queues a first binding pass. Changes reach the
 * views through the mDirtyFlags bits: setModel sets 0x2, a change of the observed tabState sets
 * 0x1 and invalidateAll sets 0x4, and each is followed by a rebind request. executeBindings takes
 * and clears those bits under the object lock, recomputes the two tab text colours and the
 * visibility of moreImage, and attaches the listeners only on a full rebind. Clicks return through
 * _internalCallbackOnClick, which forwards each one by its source id to the model held at that
 * moment.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrivo.blackpearl.binding.callback.BindingClickListener;
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.lovenovel.read.R;

/**
 * Implements BindingClickListener.ClickHandler so that each BindingClickListener made in the
 * constructor can call back into this object with its own numeric source id.
 */
public class ViewMenuDialogBindingImpl extends ViewMenuDialogBinding implements BindingClickListener.ClickHandler {

    /**
     * The layout includes no sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 7 to 12 of the 13-slot bindings array; mapBindings fills slots 0
        // to 6, the root and the views that get listeners or computed values, from the views'
        // binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_menu, 7);
        sViewsWithIds.put(R.id.view_content_header, 8);
        sViewsWithIds.put(R.id.img_cover, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.tv_content_title, 11);
        sViewsWithIds.put(R.id.rcv_content, 12);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout pageLayout;
    @NonNull
    private final RegularTextView textViewFirst;
    @NonNull
    private final RegularTextView textViewSecond;
    @NonNull
    private final View viewOverlay;
    /**
     * Each callback is created once with a fixed source id and reused; the view it is attached to
     * in executeBindings decides which model action a click starts.
     */
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * mapBindings walks the view tree under root into an array of 13 slots, the highest slot index
     * 12 plus one, and the private constructor then casts each slot to its view type.
     */
    public ViewMenuDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewMenuDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because exactly one observable, model.tabState, is watched,
        // under registration slot 0 in executeBindings.
        super(bindingComponent, root, 1
            , (com.zenrivo.blackpearl.ui.customview.StateImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[11]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            );
        // The binding tags are only needed while mapBindings resolves the views; clearing them
        // leaves each view's tag free.
        this.backImage.setTag(null);
        this.moreImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pageLayout = (android.widget.LinearLayout) bindings[2];
        this.pageLayout.setTag(null);
        this.textViewFirst = (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[4];
        this.textViewFirst.setTag(null);
        this.textViewSecond = (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[5];
        this.textViewSecond.setTag(null);
        this.viewOverlay = (android.view.View) bindings[6];
        this.viewOverlay.setTag(null);
        // Stores this binding on the root view, which is how the binding can later be looked up
        // from that view.
        setRootTag(root);
        // listeners
        mCallback5 = new BindingClickListener(this, 5);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback6 = new BindingClickListener(this, 6);
        mCallback4 = new BindingClickListener(this, 4);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback1 = new BindingClickListener(this, 1);
        // Queues the first pass with only 0x4 set, replacing the all-ones start value of
        // mDirtyFlags; that pass reads the model, null until setModel runs, and attaches the six
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x4 instead of OR-ing it in drops other bits, which loses nothing because 0x4
        // alone satisfies every check in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is waiting for executeBindings, which resets the bits to 0;
        // there are no included bindings to ask as well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted and routed to setModel; any other id changes nothing and
        // returns false so the caller knows it went unused. A value that is not a CatalogDialog
        // makes the cast throw ClassCastException.
        if (5 == variableId) {
            setModel((com.zenrivo.blackpearl.ui.customview.menudialog.CatalogDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.zenrivo.blackpearl.ui.customview.menudialog.CatalogDialog Model) {
        // The model is stored before bit 0x2 is marked, so the rebind requested below reads the
        // new reference; property listeners are told about the same id 5.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable changes; slot 0 is where executeBindings registers
        // model.tabState, and returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTabState((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTabState(androidx.databinding.ObservableInt ModelTabState, int fieldId) {
        // Field id 0 is the whole-value change an ObservableInt reports when set; any other field
        // id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a change arriving during this
        // pass sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isBookmarksChecked = false;
        int moreImageVisibility = 0;
        int textViewSecondColor = 0;
        int textViewFirstColor = 0;
        int modelTabCatalog = 0;
        boolean isCatalogChecked = false;
        com.zenrivo.blackpearl.ui.customview.menudialog.CatalogDialog model = mModel;
        androidx.databinding.ObservableInt modelTabState = null;
        int modelTabBookmarks = 0;
        int integerModelTabStateGet = 0;

        // Any of the three bits can change what the tab views show, so each one reruns the whole
        // computation.
        if ((dirtyFlags & 0x7L) != 0) {

                // With a null model, tabState stays null and all three ints stay 0, so both tabs
                // count as checked: both texts take colorSecondPrimary and moreImage is visible.
                if (model != null) {
                    // read model.tabState
                    modelTabState = model.getTabState();
                    // read model.tabCatalog
                    modelTabCatalog = model.getTabCatalog();
                    // read model.tabBookmarks
                    modelTabBookmarks = model.getTabBookmarks();
                }
                // Registering even a null tabState drops the listener on any earlier tabState, so
                // a replaced or cleared model no longer triggers rebinds.
                updateRegistration(0, modelTabState);

                if (modelTabState != null) {
                    // read model.tabState.get()
                    integerModelTabStateGet = modelTabState.get();
                }

                // read model.tabState.get() == model.tabBookmarks
                isBookmarksChecked = (integerModelTabStateGet) == (modelTabBookmarks);
                // read model.tabState.get() == model.tabCatalog
                isCatalogChecked = (integerModelTabStateGet) == (modelTabCatalog);
            if((dirtyFlags & 0x7L) != 0) {
                if(isBookmarksChecked) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(isCatalogChecked) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read isBookmarksChecked ? R.color.colorSecondPrimary : R.color.colorDarkGray
                textViewSecondColor = isBookmarksChecked ? getColorFromResource(textViewSecond, R.color.colorSecondPrimary) : getColorFromResource(textViewSecond, R.color.colorDarkGray);
                // read isCatalogChecked ? R.color.colorSecondPrimary : R.color.colorDarkGray
                textViewFirstColor = isCatalogChecked ? getColorFromResource(textViewFirst, R.color.colorSecondPrimary) : getColorFromResource(textViewFirst, R.color.colorDarkGray);
                // read isCatalogChecked ? View.VISIBLE : View.GONE
                moreImageVisibility = isCatalogChecked ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        // Listeners are attached only on a full rebind because the callbacks never change; they
        // read mModel when clicked, so a later setModel needs no rewiring.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backImage.setOnClickListener(mCallback1);
            this.moreImage.setOnClickListener(mCallback3);
            this.pageLayout.setOnClickListener(mCallback2);
            this.textViewFirst.setOnClickListener(mCallback4);
            this.textViewSecond.setOnClickListener(mCallback5);
            this.viewOverlay.setOnClickListener(mCallback6);
        }
        // Example: tabState 1, tabCatalog 1 and tabBookmarks 2 give textViewFirst
        // colorSecondPrimary, textViewSecond colorDarkGray and moreImage VISIBLE; tabState 2 swaps
        // the colours and sets moreImage to GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            this.moreImage.setVisibility(moreImageVisibility);
            this.textViewFirst.setTextColor(textViewFirstColor);
            this.textViewSecond.setTextColor(textViewSecondColor);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 5: {
                // The model is read at click time; if none has been set yet, the click does
                // nothing.
                com.zenrivo.blackpearl.ui.customview.menudialog.CatalogDialog model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.showBookmarks();
                }
                break;
            }
            case 3: {
                com.zenrivo.blackpearl.ui.customview.menudialog.CatalogDialog model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.toggleOrder();
                }
                break;
            }
            case 6: {
                // dismiss belongs to android.app.Dialog, so the model is held under that type
                // here, which compiles because CatalogDialog is assignable to Dialog.
                android.app.Dialog model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.dismiss();
                }
                break;
            }
            case 4: {
                com.zenrivo.blackpearl.ui.customview.menudialog.CatalogDialog model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.showCatalog();
                }
                break;
            }
            case 2: {
                com.zenrivo.blackpearl.ui.customview.menudialog.CatalogDialog model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.openBookDetail();
                }
                break;
            }
            case 1: {
                android.app.Dialog model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.dismiss();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 model.tabState, 0x2 model, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
