/*
 * RecyclerView adapter for a list of entity summaries, where each row shows a title, a body and a
 * menu button. Pressing the button opens a popup through ItemMenuClickListener, which reports edit
 * or delete for the row's entity id to the ItemActionListener passed to the constructor. The
 * context is stored because that listener builds the popup with it.
 */
package saved.history.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.calc.model.EntitySummary;
import net.tortevex.dev4life.noisuy.R;

public class ItemMenuAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so changes to the caller's list show after a notify call; the constructor
     * replaces this initial empty list.
     */
    public List<EntitySummary> items = new ArrayList<>();
    public Context context;
    /**
     * Receives the edit and delete choices from every row's popup menu.
     */
    public ItemActionListener listener;

    public ItemMenuAdapter(List<EntitySummary> items, Context context, ItemActionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lagrange_item_layout, parent, false);
        return new ItemMenuAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemMenuAdapter.ItemViewHolder viewHolder = (ItemMenuAdapter.ItemViewHolder) holder;
        EntitySummary item = items.get(position);
        viewHolder.titleText.setText(item.title);
        viewHolder.detailText.setText(item.body);
        // The listener gets this adapter for its context and action listener, the holder for the
        // anchor button, and the summary for its id.
        viewHolder.menuButton.setOnClickListener(new ItemMenuClickListener(ItemMenuAdapter.this, viewHolder, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView titleText;
        public AppCompatTextView detailText;
        public AppCompatImageView menuButton;
        public ItemViewHolder(View itemView) {
            super(itemView);
            // The view ids do not follow the field names: the title goes into inputX and the body
            // into inputY.
            titleText = itemView.findViewById(R.id.inputX);
            detailText = itemView.findViewById(R.id.inputY);
            menuButton = itemView.findViewById(R.id.context_menu);
        }
    }

    /**
     * Callbacks take the point's id.
     */
    public interface ItemActionListener {
        void onItemEdit(int position);
        void onItemDelete(int position);
    }
}
