/*
 * Backs a ListView of recording files. getView builds each row from one file: a play button that
 * goes through the single MediaPlayer the adapter keeps for all rows, and a delete button whose
 * visibility is read from shared preferences every time a row is built. A delete works on the
 * adapter's own list. It removes the file from disk and from that list, then calls
 * notifyDataSetChanged, so the ListView asks getCount and getView again. The array passed to the
 * constructor is copied and is never changed.
 */
package Adapters;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.pelvenor.king.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the recordings: each row plays its file, and in edit mode (prefs "editdetail", key "edit"
 * equal to "on", as MainActivity's edit button stores it) can also delete it.
 */
public class PlaylistAdapter extends BaseAdapter {

	Context context;
	/**
	 * A resizable copy of the constructor's array. The list from Arrays.asList alone is fixed-size
	 * and its remove would throw, so deleting rows needs this ArrayList.
	 */
	ArrayList<File> files;
	/**
	 * Null until the first play; each later play replaces it.
	 */
	MediaPlayer mPlayer;

	public PlaylistAdapter(Context context, File[] files) {
		this.context = context;
		this.files = new ArrayList<File>(Arrays.asList(files));
	}

	@Override
	public int getCount() {
		return files.size();
	}

	@Override
	public Object getItem(int position) {
		return files.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so after a delete every row behind it gets a new id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycles a row when the list offers one. The filename, both listeners and the delete
		// visibility are all set again below, so a recycled row never keeps the file or handlers
		// of its previous position.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.playlist_row, parent, false);
		}
		// Final so that both click listeners capture this row's file and not the position, which a
		// later delete would shift.
		final File file = files.get(position);
		TextView filename = convertView.findViewById(R.id.filename);
		filename.setText(file.getName());

		convertView.findViewById(R.id.playrecording).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						play(file);
					}
				});

		Button delete = convertView.findViewById(R.id.delete);
		// Read on each row build, so switching edit mode takes effect at the next redraw. A
		// missing key gives the default, which is not "on", and so hides the button.
		String edit_setting = context.getSharedPreferences("editdetail", Context.MODE_PRIVATE)
				.getString("edit", "nothing");
		delete.setVisibility(edit_setting.equals("on") ? View.VISIBLE
				: View.GONE);
		delete.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Deletes from disk first, then drops the same File from the list by equality and
				// redraws, so the row disappears at once.
				file.delete();
				files.remove(file);
				notifyDataSetChanged();
			}
		});
		return convertView;
	}

	// A new play stops and releases the player of the one before.
	private void play(File file) {
		if (mPlayer != null) {
			mPlayer.stop();
			mPlayer.release();
		}
		// prepare() is synchronous, so start() can follow directly. An IOException from
		// setDataSource or prepare is only logged, and the new player is left unstarted.
		mPlayer = new MediaPlayer();
		try {
			mPlayer.setDataSource(file.getAbsolutePath());
			mPlayer.prepare();
			mPlayer.start();
		} catch (IOException e) {
			Log.e("Tabla", "unable to play " + file + ": " + e);
		}
	}
}
