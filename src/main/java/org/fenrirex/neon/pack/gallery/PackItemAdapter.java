/*
 * A grid adapter for PackItem entries that marks one selected cell from a shared SelectedPack
 * instead of from each item's checked field. Cells come from the packgallery_item layout. The
 * showLabel, showPackLabel and showBadge flags decide at inflation whether the label, pack label
 * and upper-left image appear. A view holder in the view tag saves the lookups for recycled cells.
 * The selection is held by reference, so a caller that changes its position and calls
 * notifyDataSetChanged moves the check mark.
 */
package org.fenrirex.neon.pack.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.fenrirex.neon.ResourceIds;

public final class PackItemAdapter extends BaseAdapter {

    private final boolean showLabel;
    private final boolean showBadge;
    private final boolean showPackLabel;
    GridView gridView;

    private LayoutInflater inflater;

    /**
     * It must not be null, because its position is read on every bind.
     */
    private SelectedPack selection;

    public List<PackItem> items;


    public PackItemAdapter(Context context, GridView gridView, List<PackItem> items, boolean showLabel, boolean showBadge, boolean showPackLabel, SelectedPack selection) {
        super();
        this.showLabel = showLabel;
        this.showBadge = showBadge;
        this.showPackLabel = showPackLabel;
        this.selection = selection;
        this.items = items;
        this.gridView = gridView;
        this.inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PackItem item = items.get(position);
        PackItemViewHolder viewHolder;
        // Visibility is set only on inflation, because the flags are final.
        if (convertView == null) {
            viewHolder = new PackItemViewHolder();
            convertView = inflater.inflate(
                    ResourceIds.LayoutIds.packgallery_item,
                    parent,
                    false);
            viewHolder.image = (ImageView) convertView
                    .findViewById(ResourceIds.ViewIds.packGallery_item_image);
            viewHolder.leftUpperImage = (ImageView) convertView
                    .findViewById(ResourceIds.ViewIds.packGallery_item_left_upper_image);
            viewHolder.checkImage = (ImageView) convertView
                    .findViewById(ResourceIds.ViewIds.packGallery_item_checkImage);
            viewHolder.label = (TextView) convertView
                    .findViewById(ResourceIds.ViewIds.packGallery_item_label);
            viewHolder.packLabel = (TextView) convertView
                    .findViewById(ResourceIds.ViewIds.packGallery_item_packlabel);

            if (showLabel) {
                viewHolder.label.setVisibility(View.VISIBLE);
            } else {
                viewHolder.label.setVisibility(View.GONE);
            }
            if (showPackLabel) {
                viewHolder.packLabel.setVisibility(View.VISIBLE);
            } else {
                viewHolder.packLabel.setVisibility(View.GONE);
            }
            if (showBadge) {
                viewHolder.leftUpperImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.leftUpperImage.setVisibility(View.GONE);
            }
            convertView.setTag(viewHolder);
        } else {
            // A recycled cell reuses its holder and keeps the visibility set when it was inflated.
            viewHolder = (PackItemViewHolder) convertView.getTag();
        }
        viewHolder.image.setImageBitmap(item.image);
        viewHolder.label.setText(item.title);
        viewHolder.packLabel.setText(item.subtitle);
        // Only the cell whose index equals selection.position gets the mark; a position of -1 or
        // one past the end marks no cell.
        if (this.selection.position == position) {
            viewHolder.checkImage.setVisibility(View.VISIBLE);
        }
        else
        {
            // INVISIBLE rather than GONE keeps the cell's layout the same whether or not it is
            // selected.
            viewHolder.checkImage.setVisibility(View.INVISIBLE);
        }
        if (showBadge) {
            if (item.badge != null){
                viewHolder.leftUpperImage.setImageBitmap(item.badge);
            } else {
                // This clears a badge left behind by the item that used this recycled cell before.
                viewHolder.leftUpperImage.setImageBitmap(null);
            }
        }

        return convertView;
    }

    /**
     * Caches the five child views of one inflated cell.
     */
    static final class PackItemViewHolder {
        ImageView image;
        ImageView leftUpperImage;
        ImageView checkImage;
        TextView label;
        TextView packLabel;
    }

}
