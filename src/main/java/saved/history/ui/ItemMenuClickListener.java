/*
 * Click handler for a summary row's menu button. Each click builds a new popup anchored to that
 * button, inflates the item menu into it and shows it. The chosen item is forwarded to the
 * adapter's action listener with the entity's id rather than with its list position.
 */
package saved.history.ui;

import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.calc.model.EntitySummary;

import net.tortevex.dev4life.noisuy.R;

public class ItemMenuClickListener implements View.OnClickListener{
    public final ItemMenuAdapter adapter;
    public final ItemMenuAdapter.ItemViewHolder holder;
    public final EntitySummary entity;

    public ItemMenuClickListener(ItemMenuAdapter adapter, ItemMenuAdapter.ItemViewHolder holder, EntitySummary entity) {
        this.adapter = adapter;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context themes the popup, and anchoring it to the holder's button makes it
        // open next to the row that was clicked.
        PopupMenu popup = new PopupMenu(adapter.context, holder.menuButton);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.lagrange_more_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener(){
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Edit and save (titled Delete) pass the point's id to the listener. Any other item returns false,
                // so the popup treats it as not handled.
                int itemId = item.getItemId();
                if(itemId == R.id.edit) {
                    adapter.listener.onItemEdit(entity.id);
                    return true;
                }if(itemId == R.id.save){
                    adapter.listener.onItemDelete(entity.id);
                    return true;
                }
                return false;
            }
        });
        // The menu listener must be set before show so that no choice goes unhandled.
        popup.show();
    }

}
