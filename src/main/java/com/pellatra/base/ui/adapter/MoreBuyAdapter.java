/*
 * Shows a list of purchase options, each with a price, a chapter count and an optional discount
 * badge next to the struck-through original price. Every bind first calls resetStyles on the row,
 * then styles it as selected or unselected from the bean's isclick flag, picking night or day
 * resources for the selected look. The last row is labelled as all remaining chapters instead of
 * showing its count. Taps go to one listener, which receives the view holder and can read the
 * position from it.
 */
package com.pellatra.base.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellatra.base.R;
import com.pellatra.base.bean.model.buy.MoreBuyBean;
import com.pellatra.base.utils.ThemeUtils;
import com.pellatra.base.ui.AppHolder;
import com.pellatra.base.ui.widget.NightOrDayRelativeLayout;
import com.pellatra.base.ui.widget.NightOrDayTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class MoreBuyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MoreBuyBean> beans;

    /**
     * With this constructor both context and beans stay null, so getItemCount returns 0 and no row
     * is ever created.
     */
    public MoreBuyAdapter() {
    }

    public MoreBuyAdapter(Context context, List<MoreBuyBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    class MoreBuyViewHolder extends RecyclerView.ViewHolder {
        NightOrDayRelativeLayout background;
        NightOrDayTextView priceText;
        NightOrDayTextView chaptersText;
        NightOrDayTextView originalPriceText;
        TextView discountLogo;
        ImageView vipIcon;

        public MoreBuyViewHolder(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.rl_bg);
            priceText = itemView.findViewById(R.id.tv_prace);
            chaptersText = itemView.findViewById(R.id.tv_chapters);
            originalPriceText = itemView.findViewById(R.id.tv_discount_price);
            vipIcon = itemView.findViewById(R.id.tv_vip_right_iv);
            discountLogo = itemView.findViewById(R.id.tv_discount_logo_tx);
            // Replaces the paint flags with strike-through plus anti-aliasing, so the original
            // price shows crossed out beside the current one.
            if (originalPriceText != null) {
                TextPaint textPaint = originalPriceText.getPaint();
                textPaint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        }

        /**
         * Called on creation and at the start of every bind, so the refresh runs on these three
         * views before each row's own styling is applied.
         */
        public void resetStyles() {
            background.refreshBackground();
            priceText.refreshTextColor();
            chaptersText.refreshTextColor();
        }
    }

    private OnMoreBuyClickListener onItemClickListener;

    public interface OnMoreBuyClickListener {
        void onItemClick(RecyclerView.ViewHolder item);
    }

    @SensorsDataInstrumented
    private void handleItemClick(MoreBuyViewHolder holder, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(holder);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getItemCount() {
        return beans != null ? beans.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MoreBuyViewHolder viewHolder = (MoreBuyViewHolder) holder;
        MoreBuyBean bean = beans.get(position);
        viewHolder.resetStyles();
        if (null != bean) {

            // isclick marks the selected option; in night mode it takes the night drawables and a
            // fixed original-price colour, otherwise the day drawables and a refreshed colour.
            if (bean.isclick) {
                if (ThemeUtils.getInstance().isNightMode()) {
                    viewHolder.background.setBackgroundResource(R.drawable.nova_bg_classify_tag_item_selected);
                    viewHolder.discountLogo.setBackground(AppHolder.getAppContext().getResources().getDrawable(R.drawable.night_muti_discount_bg));
                    viewHolder.originalPriceText.setTextColor(AppHolder.getAppContext().getResources().getColor(R.color.color_2E2020));
                    viewHolder.vipIcon.setImageResource(R.drawable.night_muti_down_right_vip);
                } else {
                    viewHolder.originalPriceText.refreshTextColor();
                    viewHolder.background.setBackgroundResource(R.drawable.more_chapter_select);
                    viewHolder.discountLogo.setBackground(AppHolder.getAppContext().getResources().getDrawable(R.drawable.muti_discount_bg));
                    viewHolder.vipIcon.setImageResource(R.drawable.muti_down_right_vip);
                }

                viewHolder.vipIcon.setVisibility(View.GONE);
            } else {
                // Unselected rows take the day discount background and a fixed price colour, then
                // refresh the background and the price and original-price texts.
                viewHolder.vipIcon.setVisibility(View.GONE);
                viewHolder.background.setBackgroundResource(R.drawable.more_chapter_no_select);
                viewHolder.priceText.setTextColor(AppHolder.getAppContext().getResources().getColor(R.color.color_333333));
                viewHolder.background.refreshBackground();
                viewHolder.priceText.refreshTextColor();
                viewHolder.originalPriceText.refreshTextColor();
                viewHolder.discountLogo.setBackground(AppHolder.getAppContext().getResources().getDrawable(R.drawable.muti_discount_bg));
            }
            // Appending an empty string passes text, so a numeric sum is never taken as a resource
            // id by setText(int).
            viewHolder.priceText.setText(bean.sum + "");
            // The badge needs both the flag and a title; example: is_discount true with an empty
            // title hides the badge and blanks the original price.
            if (bean.is_discount && !TextUtils.isEmpty(bean.discount_title)) {
                viewHolder.discountLogo.setVisibility(View.VISIBLE);
                viewHolder.discountLogo.setText(bean.discount_title);
                viewHolder.originalPriceText.setText(bean.origin + "");
            } else {
                viewHolder.discountLogo.setVisibility(View.GONE);
                viewHolder.originalPriceText.setText("");
            }
            // Example: with three options, positions 0 and 1 show their own count, while position
            // 2 shows the remaining-all label and ignores its count.
            if (position == beans.size() - 1) {
                //剩余全部
                viewHolder.chaptersText.setText(AppHolder.getAppContext().getString(R.string.remaining_all) + " " + AppHolder.getAppContext().getString(R.string.chapters));
            } else {
                viewHolder.chaptersText.setText(bean.count + " " + AppHolder.getAppContext().getString(R.string.chapters));
            }
        }

        // The listener is set on every bind, including for a null bean, so each row stays
        // tappable.
        holder.itemView.setOnClickListener(view -> {
            handleItemClick(viewHolder, view);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MoreBuyViewHolder holder = new MoreBuyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_more, parent, false));
        holder.resetStyles();
        return holder;
    }

    public void setOnItemClickListener(OnMoreBuyClickListener listener) {
        onItemClickListener = listener;
    }
}
