/*
 * Shows common questions in an expandable list: each DataBean is one group whose header shows its
 * title, and its single child shows its content. Both row kinds go through row(), which reuses
 * convertView or inflates the given layout and then sets the text. The list comes once through the
 * constructor; a null list yields no groups.
 */
package com.lanritor.weibilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.bean.CommonProblemBean;

import java.util.List;

/**
 * 常见问题：每个问题是一组，展开后的唯一一行是它的回答。
 */
public class CommonProblemAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<CommonProblemBean.ListBean.DataBean> mData;

    public CommonProblemAdapter(Context context, List<CommonProblemBean.ListBean.DataBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getGroupCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // One child per group, the answer, so the only valid child position is 0.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child is the group's own DataBean; getChildView shows its content.
        return mData.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // With one child per group this is 0 for every answer.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return row(R.layout.item_common_problem_group, convertView, parent, mData.get(groupPosition).getTitle());
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return row(R.layout.item_common_problem_child, convertView, parent, mData.get(groupPosition).getContent());
    }

    /**
     * 问题和回答的行都只是一个TextView
     */
    private View row(int layoutId, View convertView, ViewGroup parent, String text) {
        // Both item layouts must have a TextView as their root, or this cast throws.
        TextView row = (TextView) (convertView != null ? convertView : LayoutInflater.from(mContext).inflate(layoutId, parent, false));
        row.setText(text);
        return row;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
