/*
 * Lists app names, and each row shows a 1-based serial, the name and a nested list of that app's
 * subscription plans. On every bind it opens the MmWelteToHelper database and reads all
 * mmgym_appsubscription rows whose appname equals the row's title into AppSubscriptionItem
 * objects. It then closes the database and hands the list to a new AppSubscriptionDetailAdapter on
 * the row's inner RecyclerView. The query runs again each time a row is bound or rebound, so the
 * plans shown match the table at that moment.
 */
package app.advisor.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvelor.madsmaniaadvisor.R;
import model.AppSubscriptionItem;
import app.welteto.MmWelteToHelper;

import java.util.ArrayList;
import java.util.List;

public class AppSubscriptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row titles; each string is both the displayed name and the appname value that the plans are
     * filtered by.
     */
    public List<String> items;
    public Context context;


    public AppSubscriptionAdapter(Context context,  List<String> items) {

        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.app_subscription_item, parent, false);
        AppHolder viewHolder = new AppHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        AppHolder appHolder = (AppHolder) holder;
        int pos;
        // Serial numbers start at 1, so position 0 shows "1".
        pos=position+1;
        appHolder.snoView.setText(String.valueOf(pos));
        appHolder.titleView.setText(items.get(position));

        List<AppSubscriptionItem> myDataset = new ArrayList<>();
        SQLiteOpenHelper dbHelper = new MmWelteToHelper(context);
        String itemHeading = items.get(position);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The title is passed as a bound argument, so a name that contains quotes matches
        // literally; a name with no rows gives an empty nested list.
        Cursor cursor = db.rawQuery("SELECT *  FROM mmgym_appsubscription WHERE appname = ?",
                new String[]{itemHeading});
        // Column indexes are looked up once per query; getColumnIndex returns -1 for a column the
        // table lacks, and the reads below would then throw.
        int idIndex = cursor.getColumnIndex("pkappsubsid");
        int appNameIndex = cursor.getColumnIndex("appname");
        int osNameIndex = cursor.getColumnIndex("osname");
        int subsTypeIndex = cursor.getColumnIndex("substype");
        int priceIndiaIndex = cursor.getColumnIndex("price_india");
        int priceRegion1Index = cursor.getColumnIndex("price_region1");
        int priceRegion2Index = cursor.getColumnIndex("price_region2");
        int isActiveIndex = cursor.getColumnIndex("is_active");
        // On an empty result the cursor already counts as after the last row, so the loop body
        // never runs.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int id = cursor.getInt(idIndex);
            String appName = cursor.getString(appNameIndex);
            String osName = cursor.getString(osNameIndex);
            String subsType = cursor.getString(subsTypeIndex);
            String priceIndia = cursor.getString(priceIndiaIndex);
            String priceRegion1 = cursor.getString(priceRegion1Index);
            String priceRegion2 = cursor.getString(priceRegion2Index);
            int isActive = cursor.getInt(isActiveIndex);
            myDataset.add(new AppSubscriptionItem(id, appName, osName, subsType, priceIndia, priceRegion1, priceRegion2,
                    isActive));
            cursor.moveToNext();
        }
        // The cursor and the helper are both closed before the nested adapter is built, because
        // every row has already been copied into an object.
        cursor.close();
        dbHelper.close();
        AppSubscriptionDetailAdapter adapter=new AppSubscriptionDetailAdapter(context,myDataset);
        // A new layout manager and adapter replace whatever the inner list of a recycled holder
        // showed before.
        appHolder.subscriptionList.setLayoutManager(new LinearLayoutManager(context));
        appHolder.subscriptionList.setAdapter(adapter);

    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    public class AppHolder extends RecyclerView.ViewHolder
    {
        public TextView snoView, titleView;
        public RecyclerView subscriptionList;
        public AppHolder(View itemView) {
            super(itemView);
            snoView=itemView.findViewById(R.id.tv_sno);
            titleView=itemView.findViewById(R.id.tv_title);
            subscriptionList=itemView.findViewById(R.id.recyclerView);

        }
    }
}
