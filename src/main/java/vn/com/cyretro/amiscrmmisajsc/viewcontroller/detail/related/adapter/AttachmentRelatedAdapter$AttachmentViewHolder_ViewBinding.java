/*
 * Wires the four row views of an attachment view holder from an inflated item layout and clears
 * them again; the constructor looks up and casts each view by id, and unbind may run only once per
 * binding.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class AttachmentRelatedAdapter$AttachmentViewHolder_ViewBinding implements Unbinder
{
	/**
	 * Holder receiving the views; unbind sets this to null, which is how a second unbind call is
	 * detected and rejected.
	 */
	private AttachmentRelatedAdapter.AttachmentViewHolder target;

	@UiThread
	public AttachmentRelatedAdapter$AttachmentViewHolder_ViewBinding( AttachmentRelatedAdapter.AttachmentViewHolder target , View source )
	{
		this.target = target;

		// Each lookup fails at bind time if the id is missing from source or the view has another
		// type; the quoted name labels that error.
		target.tvTitle = Utils.findRequiredViewAsType( source , R.id.tv_title , "field 'tvTitle'" , TextView.class );
		target.tvCreateBy = Utils.findRequiredViewAsType( source , R.id.tv_create_by , "field 'tvCreateBy'" , TextView.class );
		target.ivAtttachment = Utils.findRequiredViewAsType( source , R.id.iv_attachment , "field 'ivAtttachment'" , ImageView.class );
		target.rlFatherLayout = Utils.findRequiredViewAsType( source , R.id.rl_father_layout , "field 'rlFatherLayout'" , RelativeLayout.class );
	}

	@Override
	@CallSuper
	public void unbind()
	{
		AttachmentRelatedAdapter.AttachmentViewHolder target = this.target;
		if ( target == null )
			throw new IllegalStateException( "Bindings already cleared." );
		this.target = null;

		target.tvTitle = null;
		target.tvCreateBy = null;
		target.ivAtttachment = null;
		target.rlFatherLayout = null;
	}
}
