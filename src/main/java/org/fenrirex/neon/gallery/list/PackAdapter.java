/*
 * A grid adapter over a list of PackItem values, with each cell inflated from the packgallery_item
 * layout. The three flags are fixed at construction and are applied once per inflated cell to show
 * or hide the label, the pack label and the upper-left image. Recycled cells keep that setup
 * through a view holder stored as the view's tag. Each bind copies the image, title and subtitle,
 * shows the check image when the item's checked field is true, and sets the badge only when the
 * upper-left image is shown.
 */
package org.fenrirex.neon.gallery.list;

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
import org.fenrirex.neon.pack.gallery.PackItem;

public final class PackAdapter extends BaseAdapter {

	private final boolean showLabel;
	private final boolean showLeftUpperImage;
	private final boolean showPackLabel;
	GridView gridView;
	
	private LayoutInflater inflater;
	
    public List<PackItem> items;
	
	
	public PackAdapter(Context context, GridView gridView, List<PackItem> items, boolean showLabel, boolean showLeftUpperImage, boolean showPackLabel) {
		super();
		this.showLabel = showLabel;
		this.showLeftUpperImage = showLeftUpperImage;
		this.showPackLabel = showPackLabel;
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
		PackGalleryViewHolder viewHolder;
        // Visibility is set only when a cell is inflated, because the flags never change for this
        // adapter. attachToRoot is false because the grid adds the view itself.
        if (convertView == null) {
        	viewHolder = new PackGalleryViewHolder();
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
            if (showLeftUpperImage) {
            	viewHolder.leftUpperImage.setVisibility(View.VISIBLE);
            } else {
            	viewHolder.leftUpperImage.setVisibility(View.GONE);
            }
            // The holder is kept in the tag so recycled cells skip the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
        	viewHolder = (PackGalleryViewHolder) convertView.getTag();
        }
        viewHolder.image.setImageBitmap(item.image);
        viewHolder.label.setText(item.title);
        viewHolder.packLabel.setText(item.subtitle);
        // The checked field is read for each bind, so changing it and calling notifyDataSetChanged
        // moves the check mark.
        if (this.items.get(position).checked == true) {
        	viewHolder.checkImage.setVisibility(View.VISIBLE);
        }
        else
        {
        	// INVISIBLE rather than GONE keeps the cell's layout the same whether or not the item
        	// is checked.
        	viewHolder.checkImage.setVisibility(View.INVISIBLE);
        }
        if (showLeftUpperImage) {
        	if (item.badge != null){
        		viewHolder.leftUpperImage.setImageBitmap(item.badge);
        	} else {
        		// Clearing the image when there is no badge stops a recycled cell from showing the
        		// previous item's badge.
        		viewHolder.leftUpperImage.setImageBitmap(null);
        	}
        }
        
        return convertView;
	}

    /**
     * Caches the five child views of one inflated cell.
     */
    static final class PackGalleryViewHolder {
		ImageView image;
    	ImageView leftUpperImage;
        ImageView checkImage;
        TextView label;
        TextView packLabel;
    }

}
