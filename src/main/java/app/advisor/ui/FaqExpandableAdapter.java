/*
 * Backs an expandable FAQ list: the groups are the titles in groupTitles order, and each group's
 * children are the strings that childItems maps that title to. Child lookups and counts both go
 * through the title, so the map needs an entry for every title, or getChild and getChildrenCount
 * throw NullPointerException. Views are inflated from the adapter's context only when the list
 * offers no view to reuse; otherwise the existing view gets new text.
 */
package app.advisor.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dalvelor.madsmaniaadvisor.R;

import java.util.HashMap;
import java.util.List;

public class FaqExpandableAdapter extends BaseExpandableListAdapter {

    public Context context;
    public List<String> groupTitles;
    public HashMap<String, List<String>> childItems;

    public FaqExpandableAdapter(Context context, List<String> groupTitles, HashMap<String, List<String>> childItems) {
        this.context = context;
        this.groupTitles = groupTitles;
        this.childItems = childItems;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Maps the position to a title and the title to its answer list; duplicate titles share
        // one map entry, so those groups show the same children.
        return this.childItems.get(this.groupTitles.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, and hasStableIds returns false, so the list does not count on
        // them staying the same when the data changes.
        return childPosition;
    }



    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        String childText = (String) getChild(groupPosition, childPosition);

        // A recycled convertView already has the layout, so only its text is replaced.
        if (convertView == null) {
            LayoutInflater layoutInflater =
                    (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.faq_item_layout, null);
        }

        TextView itemTextView = convertView.findViewById(R.id.expandedListItem);
        itemTextView.setText(childText);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.childItems.get(this.groupTitles.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groupTitles.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groupTitles.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String groupTitle = this.groupTitles.get(groupPosition);

        if (convertView == null) {
            LayoutInflater layoutInflater =
                    (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.faq_list_group, null);
        }

        TextView groupTitleTextView = convertView.findViewById(R.id.listTitle);
        // Bold is set on every bind, so recycled group views stay bold too.
        groupTitleTextView.setTypeface(null, Typeface.BOLD);
        groupTitleTextView.setText(groupTitle);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets answer rows respond to taps; false would make them unselectable.
        return true;
    }



}
