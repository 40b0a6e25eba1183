/*
 * Shows a popup panel with two tabs, each loading a different list from the passed
 * HistoricalFilteringEntity into a three-column grid of checkable items. The tab position sets
 * filterMode (1 or 2), which picks the list and also decides whether taps select one item or
 * toggle many. Check state lives on the item objects through setCheckOrNot, so reset, restore and
 * confirm all work by walking adapter.getData(). Confirm hands the checked item names and the
 * current filterMode to FilterListener, then closes the popup.
 */
package com.gartaria.live.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.gartaria.live.adapter.ScreenValueTabAdapter;
import com.gartaria.live.bean.entity.health.HistoricalFilteringDiseaseEntity;
import com.gartaria.live.bean.entity.health.HistoricalFilteringEntity;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.whoyx.health.app.device.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class HistoryFilteringPopup extends PartShadowPopupView {
    /**
     * Called from the confirm button without a null check, so it must be set before confirm is
     * pressed.
     */
    public FilterListener listener;
    /**
     * Item names to pre-check when the popup opens; when null or empty, items keep whatever check
     * state they already carry.
     */
    private final List<String> selectedItems;
    private TabLayout tabLayout;
    private RecyclerView recyclerView;
    private ScreenValueTabAdapter adapter;
    /**
     * 1 means the first tab with single choice, 2 the second tab with multiple choice;
     * onTabSelected sets it to tab position + 1, and confirm reports it.
     */
    private int filterMode = 1;
    /**
     * Tab requested by the caller: 0 or 1 opens the first tab, 2 the second; any other value
     * selects no tab and loads no list here.
     */
    private final int initialMode;
    private final HistoricalFilteringEntity entity;
    
    public interface FilterListener {
        void onConfirm(List<String> selectedItems, int selectFilterMode);
    }

    public HistoryFilteringPopup(@NonNull Context context, HistoricalFilteringEntity entity,
                                 List<String> selectedItems, int mode, FilterListener listener) {
        super(context);
        this.listener = listener;
        this.initialMode = mode;
        this.selectedItems = selectedItems;
        this.entity = entity;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_history_filtering;
    }

    /**
     * Only the custom tab views inflated in initTabs carry these ids, so this works only on tabs
     * built there.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        ImageView tabIcon = tab.getCustomView().findViewById(R.id.tab_icon);
        TextView tabText = tab.getCustomView().findViewById(R.id.tab_text);
        TextView tabNum = tab.getCustomView().findViewById(R.id.tab_num);

        if (isSelected) {  // 选中样式：深灰文字 + 显示图标
            tabText.setTextColor(Color.parseColor("#333333"));
            tabNum.setTextColor(Color.parseColor("#333333"));
            tabIcon.setVisibility(View.VISIBLE);
        } else {  // 未选中样式：浅灰文字 + 隐藏图标
            tabText.setTextColor(Color.parseColor("#999999"));
            tabNum.setTextColor(Color.parseColor("#999999"));
            tabIcon.setVisibility(View.INVISIBLE);

        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tabLayout = findViewById(R.id.tabLayout);
        recyclerView = findViewById(R.id.rv_screen_value);
        // The reset and confirm handlers read adapter at click time; initAdapter below creates it
        // before any click can arrive.
        findViewById(R.id.btn_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 遍历所有数据对象，将选中状态设为false
                for (int i = 0; i < adapter.getData().size(); i++) {
                    // Reset clears only the flags of the list currently shown and does not call
                    // the listener, so nothing is applied until confirm.
                    adapter.getData().get(i).setCheckOrNot(false);
                }
                // 通知适配器数据变化并刷新列表
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.btn_verify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the visible tab's list is scanned, so checks left on the other tab's items
                // are not reported. Example: items A, B, C with B checked in mode 2 yields [B] and
                // filterMode 2.
                List<String> selectedItems = new ArrayList<>();
                // 遍历所有数据对象，将选中的查询项转移至新的集合
                for (int i = 0; i < adapter.getData().size(); i++) {
                    boolean checkOrNot = adapter.getData().get(i).getCheckOrNot();
                    if (checkOrNot) {
                        selectedItems.add(adapter.getData().get(i).getItemName());
                    }
                }

                // 返回选中的筛选值
                listener.onConfirm(selectedItems, filterMode);
                dismiss();
            }
        });
        findViewById(R.id.iv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // initAdapter must run before initTabs, which loads data into the adapter and restores
        // selections.
        initAdapter();
        // 创建并设置两个标签
        initTabs();
    }


    @Override
    protected void onShow() {
        super.onShow();
    }


    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public void initAdapter() {
        adapter = new ScreenValueTabAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The state the tapped item would flip to.
                boolean selected = !HistoryFilteringPopup.this.adapter.getData().get(position).getCheckOrNot();
                // Single choice: tapping an unchecked item clears every item and then checks it;
                // tapping the checked item leaves it checked, so only reset can clear the pick.
                if (filterMode == 1) { // 心率结果单选，
                    if (selected) {
                        for (int i = 0; i < HistoryFilteringPopup.this.adapter.getData().size(); i++) {
                            HistoryFilteringPopup.this.adapter.getData().get(i).setCheckOrNot(false);
                        }
                        HistoryFilteringPopup.this.adapter.getData().get(position).setCheckOrNot(true);
                    }
                } else if (filterMode == 2) { // 心电标签多选，直接取反
                    // Multiple choice: only the tapped item flips.
                    HistoryFilteringPopup.this.adapter.getData().get(position).setCheckOrNot(selected);
                }

                // The whole grid is refreshed because single choice may uncheck items other than
                // the tapped one.
                HistoryFilteringPopup.this.adapter.notifyDataSetChanged();
            }
        });
    }

    public void initTabs() {
        // 自定义标签标题
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add(getContext().getString(R.string.filter_by_hr_value));
        tabTitles.add(getContext().getString(R.string.filter_by_hr_diagnosis));
        // 添加两个标签到TabLayout
        tabLayout.removeAllTabs();
        // The tabs are cleared first so this loop always leaves exactly two.
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            // Adding the first tab to an empty TabLayout selects it, before the selection listener
            // below is attached.
            tabLayout.addTab(tab);
            // 自定义标签布局
            View customTabView = LayoutInflater.from(getContext()).inflate(R.layout.view_custom_tab, null);
            ImageView tabIcon = customTabView.findViewById(R.id.tab_icon);
            TextView tabText = customTabView.findViewById(R.id.tab_text);
            TextView tabNum = customTabView.findViewById(R.id.tab_num);

            // 设置标签标题
            tabText.setText(tabTitles.get(i));

            // 设置默认状态
            tabNum.setVisibility(View.GONE);
            // Creation-time styling copies updateTabStyle's selected and unselected looks, since
            // no listener callback styles these tabs yet.
            if (i == 0) { // 第一个标签默认选中
                tabIcon.setImageResource(R.drawable.tab_icon); // 选中图标
                tabText.setTextColor(Color.parseColor("#333333")); // 选中文字颜色
            } else {
                tabIcon.setVisibility(View.INVISIBLE); // 未选中时隐藏图标

            }
            // 设置自定义布局到标签中
            tab.setCustomView(customTabView);
        }

        // 监听标签切换事件
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
                // Position 0 becomes mode 1 with the heart-rate list, position 1 becomes mode 2
                // with the disease list. Switching replaces the grid's data but leaves checks on
                // the previous list's items in place.
                filterMode = tab.getPosition() + 1;
                if (tab.getPosition() == 0) {
                    adapter.setList(entity.getHeart_rate());
                } else {
                    adapter.setList(entity.getDisease());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Tab 0 is already selected by addTab, so selecting it again fires only onTabReselected,
        // which does nothing; that is why the list is set here directly and filterMode keeps its
        // initial 1. Selecting tab 1 fires onTabSelected, which sets filterMode to 2 and loads the
        // disease list.
        switch (initialMode) {
            case 0:
            case 1:
                tabLayout.getTabAt(0).select();
                adapter.setList(entity.getHeart_rate());
                break;
            case 2:
                tabLayout.getTabAt(1).select();
                adapter.setList(entity.getDisease());
                break;
            default:
                break;
        }

        // 回显已选中的筛选项
        if (selectedItems != null && !selectedItems.isEmpty()) {
            // Restore applies only to the list just loaded: each item is checked exactly when its
            // name is in selectedItems, so names that belong to the other tab have no effect.
            // Example: selectedItems [X] with items X and Y leaves X checked and Y unchecked.
            for (int j = 0; j < adapter.getData().size(); j++) {
                String itemName = adapter.getData().get(j).getItemName();
                if (this.selectedItems.contains(itemName)) {
                    adapter.getData().get(j).setCheckOrNot(true);
                } else {
                    adapter.getData().get(j).setCheckOrNot(false);
                }
            }
            adapter.notifyDataSetChanged();
        }

    }
}
