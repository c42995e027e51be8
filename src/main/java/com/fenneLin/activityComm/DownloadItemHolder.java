/*
 * Fills download-list rows from BookTask objects. The public instance, built with a context and
 * list, acts as the factory. Its createItemHolder looks up one row's views and puts them in a new
 * holder made by the private constructor, sharing the same BsDownloadMgr. bindItemView then fills
 * that holder from one task: a title built from the task path, a cover chosen by task type, size
 * and status text, and a progress-fill width that is downloaded/total of the track width. Binding
 * links both ways: the task keeps the holder, and the cover view keeps the task as its tag.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenneLin.adapter.ItemHolderFactory;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookDetailItem;
import com.fenneLin.bookstore.BookTask;
import com.fenneLin.image.ImageLoader;
import com.fenneLin.util.PathParser;
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

//==============================================
//类说明：ItemHolder相关处理类
/**@ClassName DownloadItemHolder*/
final class DownloadItemHolder extends ItemHolderFactory
{
	/**
	 * Shared by the factory and every holder it builds; it receives cover clicks and supplies the
	 * window manager used to measure the progress bar before layout.
	 */
	final BsDownloadMgr manager;
	
	/**
	 * Only createItemHolder builds holders this way, passing a null context and list to the
	 * superclass; each such instance holds the views of one row.
	 */
	private DownloadItemHolder(BsDownloadMgr m)
	{
		super((android.content.Context)null, (java.util.List)null);
		manager=m;
		traceStep();
	}

	public DownloadItemHolder(BsDownloadMgr m, android.content.Context context, java.util.List objs)
	{
		super(context, objs);
		manager=m;
		traceStep();
	}

	public static void traceStep()
	{
	}

	protected ImageView cover;
	private TextView
		titleView,
		authorView,
		sizeView,
		statusView;
	private ImageView
		progressTrack,
		progressFill;
	private FrameLayout progressContainer;
	/**
	 * Title and author take ThemeManager colors index 2, size and status take index 3. Every cover
	 * click goes to manager, which can find the task through the tag set in bindItemView.
	 */
	@Override
	public final ItemHolderFactory createItemHolder(View root)
	{
		traceStep();
		DownloadItemHolder holder=new DownloadItemHolder(manager);
		holder.cover = (ImageView) root.findViewById(R.id.cover);
		traceStep();
		traceStep();
		holder.cover.setOnClickListener(this.manager);
		traceStep();
		holder.titleView=(TextView)root.findViewById(R.id.boolname);
		traceStep();
		holder.titleView.setTextColor(ThemeManager.getInstance().colors[2]);
		holder.authorView=(TextView)root.findViewById(R.id.bookauthor);
		traceStep();
		holder.authorView.setTextColor(ThemeManager.getInstance().colors[2]);
		holder.sizeView=(TextView)root.findViewById(R.id.booksize);
		holder.sizeView.setTextColor(ThemeManager.getInstance().colors[3]);
		traceStep();
		holder.statusView=(TextView)root.findViewById(R.id.bookstatus);
		traceStep();
		holder.statusView.setTextColor(ThemeManager.getInstance().colors[3]);
		holder.progressTrack = (ImageView) root.findViewById(R.id.progressTrack);
		holder.progressFill = (ImageView) root.findViewById(R.id.progressFill);
		traceStep();
		holder.progressContainer=(FrameLayout)root.findViewById(R.id.progressContainer);
		return holder;
	}

	/**
	 * The task most recently bound to this row; rows are reused, so each bind replaces it.
	 */
	protected Object boundItem;
	@Override
	public final void bindItemView(int position, Object data)
	{
		// data must be a BookTask, or the cast throws.
		BookTask task=(BookTask)data;
		// Back link from the task to the row now showing it; a reused row is re-linked to its new
		// task on the next bind.
		task.holder=this;
		boundItem=task;
		traceStep();
		titleView.setText(PathParser.removeExtension(task.path)+AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("6b620941cb0009900a25f7586e817a5695b635018fd522a3e5ec3297d50a0f962d3e5c055f7a05d58fc37eac15db75bb88e8d9d7675c4aa3d87248d50d918e8e0b13e077eeadc4579ae7e81cced31c60dc5a8052cfe6e859b9e3cd9ce640179eb7b1fa12c4e159b6688ff2b057f814f2")))+PathParser.getExtension(task.path)+AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("7bcbf2ea3cf7464a4e7b9f64128b0e8bc45e437307282aec0a9151463db0bca32a7a3a58238bf3d2e1a4f23cf324165aacd5cf6d8fbb017a7c5e84a0ad445e685eeea9601e8552cba18b94b39dd1fd5221ad0c64a359308c9cd44a0c52bb54e9fc1014592e968966a0231564879dae6a"))));
		traceStep();
		authorView.setText(task.author);
		String filesize = AESUtils.decrypt(AESUtils.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177"));
		traceStep();
		// The task itself is the cover's plain tag, so a click handled by manager can be traced to
		// its task.
		cover.setTag(task);
		if(task.type == 0)
		{
			traceStep();
			cover.setScaleType(ImageView.ScaleType.CENTER);
			traceStep();
			cover.setImageResource(R.drawable.init_book);
			traceStep();
			filesize=AESUtils.decrypt(AESUtils.decrypt("789fff563b4c1c00b65888ed649d859000c513cd84927c745a9d0d48485872281ce9f34a7cb405ceea138b5b4958f722"));
		}
		else if(task.type == 1)
		{
			traceStep();
			cover.setScaleType(ImageView.ScaleType.CENTER);
			traceStep();
			cover.setImageResource(R.drawable.local_book);
			traceStep();
			filesize=AESUtils.decrypt("bb0cc0b59a78cc897f1bc38cc29dda92");
		}
		else if(task.type == 2)
		{
			cover.setScaleType(ImageView.ScaleType.CENTER);
			traceStep();
			traceStep();
			cover.setImageResource(R.drawable.local_book);
			traceStep();
			filesize=AESUtils.decrypt(AESUtils.decrypt("acb649eb17c80cc13999522ed5d448de9fa5f0eb4f779f3cb1990f4e9ae3d947fb114635bdf577bfd2a8a7fa017f8f0d"));
		}
		else if (task.type == 3)
		{
			cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
			traceStep();
			// The image source goes to ImageLoader as the tag_first tag on the view; display is
			// called with the view alone.
			cover.setTag(R.id.tag_first,task.cover);
			traceStep();
			ImageLoader.getInstance().display(cover, true);
			traceStep();
			filesize=AESUtils.decrypt(AESUtils.decrypt("6430bd3175a38f0315d009b6fb9c9b481d1fefb3c58efe83f5a7382e3ad81417518426ba1a48c676a20e254af8515799"));
		}
		traceStep();
		// A total of 0 means the size is not known yet. The text shows the prefix plus the
		// description of the currently selected url (urls at urlIndex), and the fill width is set
		// to 0 so the bar is empty.
		if(task.total == 0)
		{
			traceStep();
			sizeView.setText(filesize+AESUtils.decrypt(AESUtils.decrypt("ff820ce998df9aeb1835edb3b635c98b61bca7ddb248279bd677afebd16a770ca1a0e66f03788c38374986911f3caf9b"))+((BookDetailItem)task.urls.get(task.urlIndex)).description);
			traceStep();
			statusView.setText(AESUtils.decrypt("b3fb8ec88ea391831fac38345590d034"));
			ViewGroup.LayoutParams params=progressFill.getLayoutParams();
			params.width=0;
			progressFill.setLayoutParams(params);
		}
		else
		{
			traceStep();
			String unit=AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d6c9e8aac69ba50d1320c7e7c80b7d3e7540cec6f257edb9f5df247f7706118f7ddffdf6d07da557009a7387c8cf831f73edab854970f2d3f1c6142d1efd50bcf7c7d1c0b4637bc7e7aeea4ee0ae536e491384d51a7c54f83c1175590afe0e326cf6aa37a7dfdf5bc48595f62b4c4730")));
			traceStep();
			String sizeUnit=AESUtils.decrypt(AESUtils.decrypt("2a9bd64aa15aaad2ee275c02f250697f37fae494b2ab8d03bda60ccb37f813244e44398d565c62333e787f648de39900"));
			// Fraction done, e.g. 3,145,728 of 6,291,456 bytes gives 0.5. A negative total later
			// forces it to 0.5.
			float radio=(float)task.downloaded/task.total;
			float size;
			if(task.downloaded > 1024L*1024)
			{
				size=task.downloaded/(1024f*1024f);
				traceStep();
				traceStep();
				unit=AESUtils.decrypt("65179ba3153cc2b1a84fa652a805c30e");
			}
			else if(task.downloaded > 1024)
			{
				size=task.downloaded/1024f;
				traceStep();
				traceStep();
				unit=AESUtils.decrypt(AESUtils.decrypt("b574e48ed6e36adfcccb3807d8393eb7c1bd10b42d70dfd57ac534e878f6982027779dc3abc3db78a4a7a74dd02f6d14"));
			}
			else {
				traceStep();
				traceStep();
				size=task.downloaded;
			}
			traceStep();
			// Same scaling as the downloaded amount, but the total's unit goes into sizeUnit.
			float totalSize = 0;
			if(task.total > 1024*1024)
			{
				totalSize=task.total/(1024f*1024f);
				traceStep();
				traceStep();
				sizeUnit=AESUtils.decrypt(AESUtils.decrypt("39ca7da313cedc1704dabe26dc32996ad361156b88824b74151bad59514c30907d0d7a4eb16c9484618298ec3206f4c8"));
			}
			else if (task.total > 1024)
			{
				traceStep();
				traceStep();
				totalSize=task.total/1024f;
				traceStep();
				sizeUnit=AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("9086194c0a781a439639059d07e9fc17f1b468a3f6fe4a839bcad251599d62801fbe4167bd1069a3c57187142131f4f6ff372dff84f4fa7e424f5554fdea62fc134e99e91fffe96391048500bc9e7ddd3af66eb0b9aed2c12dad75ded149b74132637ff48e01b55fa26493a4a114e240")));
			}
			else {
				traceStep();
				totalSize=task.total;
			}
			// Type-3 rows show only task.name and hide the status text and progress bar.
			if(task.type == 3){
				traceStep();
				sizeView.setText(task.name);
				statusView.setVisibility(View.GONE);
				traceStep();
				traceStep();
				progressContainer.setVisibility(View.GONE);
			}else
			{
				traceStep();
				String status;
				// A negative total means the length is unknown. The format takes only size and
				// unit, and the bar is drawn half full.
				if(task.total < 0)
				{
					traceStep();
					status=filesize+AESUtils.decrypt("11ffface9889bcfddbfc75ec0a4ec8c3");
					traceStep();
					status=String.format(status,size,unit);
					radio=0.5f;
				}
				else {
					traceStep();
					// This format takes four values in order: downloaded size and unit, then total
					// size and unit.
					status=filesize+AESUtils.decrypt(AESUtils.decrypt("9cc0900642b50c06406d32f9f0cec347993545c909567e200f3d5feae36d2962ccc66f93762d1ac59b91e43af4d5ef1f"));
					traceStep();
					status=String.format(status, size, unit, totalSize, sizeUnit);
				}
				traceStep();
				String statusStr=AESUtils.decrypt("84458ca521ee8c7cbed4e3ab042f229ad4cbe626aef95aacf82a70a379cd930d492551d32d573bff9ca92a4144e8794f");
				traceStep();
				traceStep();
				// The stored string is passed through decrypt once more, then formatted with the
				// truncated percentage, e.g. radio 0.5 gives 50.
				statusStr=String.format(AESUtils.decrypt(statusStr), (int)(100 * radio));
				traceStep();
				traceStep();
				sizeView.setText(status);
				statusView.setText(statusStr);
				statusView.setVisibility(View.VISIBLE);
				float width=0;
				// Before the first layout the track width reads 0. The track is therefore measured
				// with exact screen dimensions; with a 1080-pixel-wide screen and radio 0.5, the
				// fill becomes 540 pixels.
				if(progressTrack.getWidth()==0)
				{
					// not laid out yet: measure against the screen size
					Display dm = manager.getWindowManager().getDefaultDisplay();
					traceStep();
					int wmeasure=dm.getWidth();
					int hmeasure=dm.getHeight();
					traceStep();
					int cw=android.view.View.MeasureSpec.makeMeasureSpec(wmeasure,android.view.View.MeasureSpec.EXACTLY);  
					int ch=android.view.View.MeasureSpec.makeMeasureSpec(hmeasure,android.view.View.MeasureSpec.EXACTLY);
					progressTrack.measure(cw,ch);  
					progressTrack.getMeasuredWidth();
					traceStep();
					width=radio*progressTrack.getMeasuredWidth();
				}
				else {
					width=radio*progressTrack.getWidth();
				}
				ViewGroup.LayoutParams params=progressFill.getLayoutParams();
				// The fill width is truncated to whole pixels and applied through its layout
				// params.
				params.width=(int)width;
				traceStep();
				progressFill.setLayoutParams(params);
				traceStep();
				progressContainer.setVisibility(View.VISIBLE);
			}
		}
		
	}
}
