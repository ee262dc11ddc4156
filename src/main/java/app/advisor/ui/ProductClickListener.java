/*
 * Starts the product detail screen on a click, passing the product's title, description and
 * geography as extras.
 */
package app.advisor.ui;

import android.content.Intent;
import android.view.View;

import com.dalvelor.madsmaniaadvisor.drawablemenuitem.Product_Detail;

import model.Product;

public class ProductClickListener implements View.OnClickListener {
    /**
     * Used only for its context, which starts the detail screen.
     */
    public final ProductAdapter owner;
    public final Product product;

    public ProductClickListener(ProductAdapter owner, Product product) {
        this.owner = owner;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
                Intent intent=new Intent(owner.context, Product_Detail.class);
                intent.putExtra("title",product.getTitle());
                intent.putExtra("desc",product.getDesc());
                intent.putExtra("geography",product.getGeography());
                owner.context.startActivity(intent);

    }
}
