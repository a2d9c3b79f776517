/*
 * Drives a five-tab bottom bar from a BottomContainer. Each tab is a clickable FrameLayout paired
 * with a StateImageView and a StateTextView. On each pass, the current value of the container's
 * observable pos is compared with the container's five position constants, and each pair of state
 * views gets true or false from that comparison. The pos ObservableInt is registered as local
 * field 0, so setting it marks a dirty bit and triggers a rebind. A tap passes that tab's position
 * constant to container.onTabSelected, reading the container at click time.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

public class ViewBottomContainerBindingImpl extends ViewBottomContainerBinding implements com.zenrivo.blackpearl.binding.callback.BindingClickListener.ClickHandler  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the three red-dot images are found by id, in slots 16 to 18. Slots 0 to 15 hold the
        // root and the tab views found by binding tag, which gives the array size of 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_red_dot_author, 16);
        sViewsWithIds.put(R.id.img_red_task, 17);
        sViewsWithIds.put(R.id.img_red_dot_task, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The tabs come in triples: a FrameLayout at slot 1, 4, 7, 10 or 13 pairs with the
     * StateImageView and StateTextView in the next two slots, as executeBindings uses them.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView10;
    @NonNull
    private final com.zenrivo.blackpearl.ui.customview.StateImageView mboundView11;
    @NonNull
    private final com.zenrivo.blackpearl.ui.customview.StateTextView mboundView12;
    @NonNull
    private final android.widget.FrameLayout mboundView13;
    @NonNull
    private final com.zenrivo.blackpearl.ui.customview.StateImageView mboundView14;
    @NonNull
    private final com.zenrivo.blackpearl.ui.customview.StateTextView mboundView15;
    @NonNull
    private final com.zenrivo.blackpearl.ui.customview.StateImageView mboundView2;
    @NonNull
    private final com.zenrivo.blackpearl.ui.customview.StateTextView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final com.zenrivo.blackpearl.ui.customview.StateImageView mboundView5;
    @NonNull
    private final com.zenrivo.blackpearl.ui.customview.StateTextView mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    @NonNull
    private final com.zenrivo.blackpearl.ui.customview.StateImageView mboundView8;
    @NonNull
    private final com.zenrivo.blackpearl.ui.customview.StateTextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewBottomContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ViewBottomContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One tracked observable field, the container's pos. The red-dot views are passed from
        // slots 16, 18 and 17 to match the parent's order of redDotAuthor, redDotTask, redTask.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.zenrivo.blackpearl.ui.customview.StateImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.zenrivo.blackpearl.ui.customview.StateTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.zenrivo.blackpearl.ui.customview.StateImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.zenrivo.blackpearl.ui.customview.StateTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (com.zenrivo.blackpearl.ui.customview.StateImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.zenrivo.blackpearl.ui.customview.StateTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.zenrivo.blackpearl.ui.customview.StateImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.zenrivo.blackpearl.ui.customview.StateTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.zenrivo.blackpearl.ui.customview.StateImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.zenrivo.blackpearl.ui.customview.StateTextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 4);
        // Field names and source ids differ: mCallback11 carries id 4 (task) and mCallback9
        // carries id 5 (me). Only the id matters to onClick.
        mCallback9 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 5);
        mCallback5 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 2);
        mCallback6 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 3);
        mCallback1 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 1);
        // Runs after the listeners are built, because the initial pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks the initial pass. Because it falls inside the mask 0x7 below, it
                // also forces the tab states to be computed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // 13 is the variable id for container; any other id returns false.
        if (13 == variableId) {
            setContainer((com.zenrivo.blackpearl.ui.customview.BottomContainer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContainer(@Nullable com.zenrivo.blackpearl.ui.customview.BottomContainer Container) {
        this.container = Container;
        synchronized(this) {
            // Bit 0x2 marks a new container. On the next pass this recomputes the tab states and
            // re-registers pos.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property 13 changed.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only tracked field. It holds the pos registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onPosChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onPosChanged(androidx.databinding.ObservableInt Pos, int fieldId) {
        // Field id 0 is the whole-object change that an ObservableInt reports from set. Returning
        // true lets the base class request a rebind; any other id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives mid-pass sets a
        // fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // each tab is active when the current pos equals that tab's position
        boolean posIsMe = false;
        boolean posIsBookshelf = false;
        boolean posIsTask = false;
        boolean posIsRank = false;
        boolean posIsBookshore = false;
        int containerGetPOSBOOKSHELF = 0;
        int containerGetPOSBOOKSHORE = 0;
        // Uses a local copy so the whole pass works on one container even if setContainer runs
        // meanwhile.
        com.zenrivo.blackpearl.ui.customview.BottomContainer container = this.container;
        int containerGetPOSME = 0;
        int containerPosGet = 0;
        int containerGetPOSRANK = 0;
        int containerGetPOSTASK = 0;
        androidx.databinding.ObservableInt Pos = null;

        // Any of the three bits recomputes the tab states: a pos change (0x1), a new container
        // (0x2) or the initial pass (0x4).
        if ((dirtyFlags & 0x7L) != 0) {
            // With no container, every constant stays 0 and Pos stays null, so the position also
            // reads 0 and every comparison below is true: all ten state views get status true.
            if (container != null) {
                // read container.POS_ME
                containerGetPOSME = container.getPOS_ME();
                // read container.POS_BOOKSHELF
                containerGetPOSBOOKSHELF = container.getPOS_BOOKSHELF();
                // read container.pos
                Pos = container.getPos();
                // read container.POS_TASK
                containerGetPOSTASK = container.getPOS_TASK();
                // read container.POS_RANK
                containerGetPOSRANK = container.getPOS_RANK();
                // read container.POS_BOOKSHORE
                containerGetPOSBOOKSHORE = container.getPOS_BOOKSHORE();
            }
            // Registering even when Pos is null keeps local field 0 in step with the current
            // container. The previous ObservableInt is dropped so its changes no longer dirty this
            // binding, and passing null clears the registration.
            updateRegistration(0, Pos);

            // read container.pos().get()
            containerPosGet = Pos != null ? Pos.get() : 0;

            // Example: if pos holds the same value as POS_RANK and no other constant, only
            // posIsRank is true, so only mboundView8 and mboundView9 get status true. If constants
            // share a value, more than one tab lights up.
            posIsBookshelf = containerPosGet == containerGetPOSBOOKSHELF;
            posIsTask = containerPosGet == containerGetPOSTASK;
            posIsMe = containerPosGet == containerGetPOSME;
            posIsRank = containerPosGet == containerGetPOSRANK;
            posIsBookshore = containerPosGet == containerGetPOSBOOKSHORE;
        }
        // Listeners are attached only on the initial pass. They never change, and they read the
        // container at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            // Tab routing: frame 1 goes to bookshelf, 4 to bookshore, 7 to rank, 10 to task and 13
            // to me, each through the callback id it was given.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView10.setOnClickListener(mCallback11);
            this.mboundView13.setOnClickListener(mCallback9);
            this.mboundView4.setOnClickListener(mCallback5);
            this.mboundView7.setOnClickListener(mCallback6);
        }
        // The image and text of each tab always get the same flag, so they switch together.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView11.setStatus(posIsTask);
            this.mboundView12.setStatus(posIsTask);
            this.mboundView14.setStatus(posIsMe);
            this.mboundView15.setStatus(posIsMe);
            this.mboundView2.setStatus(posIsBookshelf);
            this.mboundView3.setStatus(posIsBookshelf);
            this.mboundView5.setStatus(posIsBookshore);
            this.mboundView6.setStatus(posIsBookshore);
            this.mboundView8.setStatus(posIsRank);
            this.mboundView9.setStatus(posIsRank);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads this.container into a local, skips the tap if it is null, and passes its
        // tab's constant to onTabSelected. For example, sourceId 3 from frame 7 calls
        // onTabSelected with getPOS_RANK().
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // container != null
                boolean containerJavaLangObjectNull = false;
                // container.getPOS_BOOKSHELF()
                int containerGetPOSBOOKSHELF = 0;
                // container
                com.zenrivo.blackpearl.ui.customview.BottomContainer container = this.container;



                containerJavaLangObjectNull = (container) != (null);
                if (containerJavaLangObjectNull) {




                    // read container.getPOS_BOOKSHELF()
                    containerGetPOSBOOKSHELF = container.getPOS_BOOKSHELF();

                    // The constant is read from the container at click time rather than reused
                    // from the last pass, so it reflects whichever container is set now.
                    container.onTabSelected(containerGetPOSBOOKSHELF);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // container != null
                boolean containerJavaLangObjectNull = false;
                // container.getPOS_BOOKSHORE()
                int containerGetPOSBOOKSHORE = 0;
                // container
                com.zenrivo.blackpearl.ui.customview.BottomContainer container = this.container;



                containerJavaLangObjectNull = (container) != (null);
                if (containerJavaLangObjectNull) {




                    // read container.getPOS_BOOKSHORE()
                    containerGetPOSBOOKSHORE = container.getPOS_BOOKSHORE();

                    container.onTabSelected(containerGetPOSBOOKSHORE);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // container != null
                boolean containerJavaLangObjectNull = false;
                // container
                com.zenrivo.blackpearl.ui.customview.BottomContainer container = this.container;
                // container.getPOS_RANK()
                int containerGetPOSRANK = 0;



                containerJavaLangObjectNull = (container) != (null);
                if (containerJavaLangObjectNull) {




                    // read container.getPOS_RANK()
                    containerGetPOSRANK = container.getPOS_RANK();

                    container.onTabSelected(containerGetPOSRANK);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // container.getPOS_TASK()
                int containerGetPOSTASK = 0;
                // container != null
                boolean containerJavaLangObjectNull = false;
                // container
                com.zenrivo.blackpearl.ui.customview.BottomContainer container = this.container;




                containerJavaLangObjectNull = (container) != (null);
                if (containerJavaLangObjectNull) {


                    // read container.getPOS_TASK()
                    containerGetPOSTASK = container.getPOS_TASK();

                    container.onTabSelected(containerGetPOSTASK);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // container != null
                boolean containerJavaLangObjectNull = false;
                // container.getPOS_ME()
                int containerGetPOSME = 0;
                // container
                com.zenrivo.blackpearl.ui.customview.BottomContainer container = this.container;



                containerJavaLangObjectNull = (container) != (null);
                if (containerJavaLangObjectNull) {




                    // read container.getPOS_ME()
                    containerGetPOSME = container.getPOS_ME();

                    container.onTabSelected(containerGetPOSME);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): container.pos
        flag 1 (0x2L): container
        flag 2 (0x4L): null
    flag mapping end*/
}
