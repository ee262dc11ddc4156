/*
 * Lists membership info headings, each row a coloured heading above a nested table of its detail
 * rows. On every bind it opens the MmWelteToHelper database and reads all
 * mmgym_advisormembershipinfo rows whose infoheading equals the heading into MembershipInfo
 * objects. It then closes the database and gives the list to a new ParticularsAdapter on the row's
 * inner RecyclerView. The heading colour alternates with position, and the nested data is read
 * again from the table each time a row is bound.
 */
package app.advisor.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvelor.madsmaniaadvisor.R;
import model.MembershipInfo;
import app.welteto.MmWelteToHelper;

import java.util.ArrayList;
import java.util.List;

public class MembershipDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Heading strings; each is shown as-is and is also used as the infoheading filter.
     */
    public List<String> items;
    public Context context;


    public MembershipDetailAdapter(Context context,  List<String> items) {

        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.advisor_membership_detail_item, parent, false);
        HeadingHolder viewHolder = new HeadingHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        HeadingHolder headingHolder = (HeadingHolder) holder;
        headingHolder.heading.setText(items.get(position));
        // Even positions get one background and odd positions the other, so headings 0, 2 and 4
        // match each other and 1 and 3 use the other colour; both branches set a colour, so a
        // recycled view never keeps the previous row's.
        if (position % 2 == 0)
            headingHolder.heading.setBackgroundColor(Color.parseColor("#7A1D8A"));
        else
            headingHolder.heading.setBackgroundColor(Color.parseColor("#62AA65"));



        List<MembershipInfo> myDataset = new ArrayList<>();
        SQLiteOpenHelper dbHelper = new MmWelteToHelper(context);
        String itemHeading = items.get(position);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The heading goes in as a bound argument; a heading with no matching rows gives an empty
        // nested table.
        Cursor cursor = db.rawQuery("SELECT *  FROM mmgym_advisormembershipinfo WHERE infoheading = ?",
                new String[]{itemHeading});
        // Indexes are resolved once per query before the loop, not for each row.
        int idIndex = cursor.getColumnIndex("pkmembershipdetailsid");
        int headingIndex = cursor.getColumnIndex("infoheading");
        int subheadingIndex = cursor.getColumnIndex("infosubheading");
        int col1Index = cursor.getColumnIndex("infocol1");
        int col2Index = cursor.getColumnIndex("infocol2");
        int col3Index = cursor.getColumnIndex("infocol3");
        int col4Index = cursor.getColumnIndex("infocol4");
        int bgColorIndex = cursor.getColumnIndex("infobgcolor");
        int snIndex = cursor.getColumnIndex("infosn");
        int subSnIndex = cursor.getColumnIndex("infosubsn");
        int isActiveIndex = cursor.getColumnIndex("isactive");
        // With no rows, isAfterLast is already true after moveToFirst, so the loop is skipped.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int id = cursor.getInt(idIndex);
            String heading = cursor.getString(headingIndex);
            String subheading = cursor.getString(subheadingIndex);
            String col1 = cursor.getString(col1Index);
            String col2 = cursor.getString(col2Index);
            String col3 = cursor.getString(col3Index);
            String col4 = cursor.getString(col4Index);
            String bgColor = cursor.getString(bgColorIndex);
            int sn = cursor.getInt(snIndex);
            int subSn = cursor.getInt(subSnIndex);
            int isActive = cursor.getInt(isActiveIndex);
            // All eleven columns are passed in; ParticularsAdapter later shows only the
            // particulars, trail and prime fields of each object.
            myDataset.add(new MembershipInfo(id, heading, subheading, col1, col2, col3, col4, bgColor, sn, subSn,
                    isActive));
            cursor.moveToNext();
        }
        // The cursor and the helper are closed before the nested adapter is created, since every
        // row has already been copied into a MembershipInfo.
        cursor.close();
        dbHelper.close();
        ParticularsAdapter adapter=new ParticularsAdapter(context,myDataset);
        // Replacing the layout manager and the adapter clears any table that a recycled holder
        // showed for another heading.
        headingHolder.detailList.setLayoutManager(new LinearLayoutManager(context));
        headingHolder.detailList.setAdapter(adapter);

    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    public class HeadingHolder extends RecyclerView.ViewHolder
    {
        public TextView heading;
        public RecyclerView detailList;
        public HeadingHolder(View itemView) {
            super(itemView);
            heading=itemView.findViewById(R.id.tv_heading);
            detailList=itemView.findViewById(R.id.recyclerView);



        }
    }
}
