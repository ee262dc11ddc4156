/*
 * Opens About_Social_Initiatives_Detail for a tapped product row and passes the item's heading as
 * the "heading" extra. The context is read from the adapter's public field when the click happens,
 * not when the listener is created.
 */
package app.advisor.ui;

import android.content.Intent;
import android.view.View;

import com.dalvelor.madsmaniaadvisor.drawablemenuitem.About_Social_Initiatives_Detail;

import model.ProductItem;

/**
 * Listener basado en la selección presionada de la lista {@link ProductListAdapter}
 */
public class SocialInitiativeClickListener implements View.OnClickListener {
    public final ProductListAdapter adapter;
    public final ProductItem item;

    public SocialInitiativeClickListener(ProductListAdapter adapter, ProductItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, About_Social_Initiatives_Detail.class);
        intent.putExtra("heading", item.heading);
        adapter.context.startActivity(intent);
    }
}
