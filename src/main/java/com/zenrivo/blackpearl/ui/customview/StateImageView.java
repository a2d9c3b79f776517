/*
 * Image view that shows one of two drawables picked by a boolean status. The two drawables and a
 * starting image are read from StateImageViewValue attributes at inflation.
 */
package com.zenrivo.blackpearl.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.lovenovel.read.R;

public class StateImageView extends AppCompatImageView {
    private boolean status = true;
    private int selectedImageRes = 0;
    private int unselectedImageRes = 0;

    public StateImageView(Context context) {
        super(context);
    }

    public StateImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public StateImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    //初始化
    private void initAttributes(Context context, AttributeSet attrs) {
        // Indices follow the styleable's attribute order: 2 is the selected image, 1 the
        // unselected one and 0 the starting image, which is shown regardless of status. Any
        // missing attribute defaults to 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StateImageViewValue);
        selectedImageRes = typedArray.getResourceId(2,0);
        unselectedImageRes = typedArray.getResourceId(1,0);

        setImageResource(typedArray.getResourceId(0,0));
        typedArray.recycle();
    }

    public boolean getStatus() {
        return status;
    }

    /**
     * A resource of 0, as after the one-argument constructor, leaves the view with no image.
     */
    public void setStatus(boolean status) {
        this.status = status;
        if(status){
            setImageResource(selectedImageRes);
        }else {
            setImageResource(unselectedImageRes);
        }
    }
}
