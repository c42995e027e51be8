/*
 * Runs a ReaderCallback job on an AsyncTask while a modal progress dialog is shown, then dismisses
 * the dialog and hands over the result with a cancel flag. The static helpers act on current, the
 * most recently constructed instance, so worker code can report progress or check for cancellation
 * without holding the task. Cancelling the dialog only sets a flag under lock, and the worker has
 * to poll isCurrentCancelled and return early itself. Construct, then call start; a runner created
 * in the meantime takes over the static helpers.
 */
package com.fenneLin.util;

import com.fenneLin.R;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * 异步耗时任务及进度显示
 */
public final class TaskRunner extends AsyncTask implements DialogInterface.OnCancelListener {
    private Context context;//初始化TaskRunner时的上下文，用于生成弹出框
    private ReaderCallback callback;//回调对象
    private boolean cancelled;//是否取消
    /**
     * Set to 0 in the constructor and nowhere else in this class, so onPreExecute takes its first
     * layout branch.
     */
    private int style;//是否简单提示框
    private StringBuilder message;//弹出框文字
    private TextView messageView;//弹出框显示文字
    private int progress, maxProgress;//当前进度、最大进度
    private ProgressBar progressBar;//进度条
    private Object lock;//取消状态的同步锁
    private Dialog dialog;//弹出框
    private int flags = 0;//标志位，0x1：弹出框不被取消 0x2：点击弹出框外不被取消
    /**
     * Replaced by each constructor and never cleared, so it can refer to a task that has finished.
     */
    private static TaskRunner current = null;//最近创建的TaskRunner

    /**
     * 初始化
     * @param context 上下文
     * @param message 提示文字
     * @param flags 标志位，0x1：弹出框不被取消 0x2：点击弹出框外不被取消
     * @param callback 回调对象
     */
    public TaskRunner(Context context,String message,int flags,ReaderCallback callback) {
        super();
        this.lock = new Object();
        this.message = new StringBuilder(30);
        this.cancelled = false;
        this.flags = flags;
        this.dialog = null;
        this.context = context;
        this.message.append(message);
        this.callback = callback;
        cancelled = false;
        style = 0;
        this.flags = flags;
        progress = 0;
        maxProgress = 0;
        current = this;
    }
    /**
     * 设置最大进度
     * @param max 当前耗时任务最大进度
     */
    public static void setMaxProgress(int max)
    {
        if(current!=null)
        {
            current.maxProgress = max;
            // A null values array tells onProgressUpdate to redraw the bar and text from the
            // fields.
            current.publishProgress((Object[]) null);
        }
    }
    /**
     * 替换文字提示
     * @param msg 新的文字提示
     */
    public static void appendMessage(String msg)
    {
        if(current!=null)
        {
        	// Sets the view directly, so this must run on the UI thread after onPreExecute has
        	// created messageView.
        	current.message.setLength(0);
            current.message.append(msg);
            current.messageView.setText(current.message.toString());
        }
    }
    /**
     * 获取是否正在取消
     * @return 是否正在取消
     */
    public static boolean isCurrentCancelled()
    {
        if(current!=null){
			// The lock pairs this read on the worker thread with the write made in onCancel on the
			// UI thread.
			synchronized (current.lock) {
				return current.cancelled;
			}
        } else {
            return false;
        }
    }
    /**
     * 增加进度
     */
    public static void incrementProgress()
    {
        if(current!=null)
        {
            current.progress++;
            current.publishProgress((Object[]) null);
        }
    }
    /**
     * 向回调发布进度数据
     */
    public static void publishUpdate(Object... args){
        if(current!=null)
        {
            // With no arguments, args is an empty array rather than null, so the call still
            // reaches callback.onProgress and does not refresh the bar.
            current.publishProgress(args);
        }
    }

    /** 
     * 开始进行运行操作
     * @param args 初始参数数据
     */
    public final void start(Object... args) {
		// AsyncTask allows one execute per instance, so each run needs a new TaskRunner.
		execute(args);
	}
    
    /**
     * 在子线程处理数据
     * @param args 初始参数数据
     */
    @Override
    protected final Object doInBackground(Object... args) {
        Object result = callback.runInBackground(args);
        Log.d(AESUtils.decrypt(AESUtils.decrypt("4d6462f82c8c413c65f024fdc359ee2f22e87982e14f1fdebf0e4181ae83740bc407a37b27bffcad7b84190c9b6778ef0c35054080c32c2d86e9fe26ed7a38c4713c0e8017d186975d5d2db8b269a2e0")),AESUtils.decrypt("048aaf6496e32bb4162a5c192b3fafd1"));
        return result;
    }

	/**
	 * Called when the dialog is cancelled, as far as the flags allow; the background work keeps
	 * running.
	 */
	@Override
	public final void onCancel(DialogInterface dialogInterface) {
        synchronized (lock) {
            this.cancelled = true;
            Log.d(AESUtils.decrypt(AESUtils.decrypt("4d6462f82c8c413c65f024fdc359ee2f22e87982e14f1fdebf0e4181ae83740bc407a37b27bffcad7b84190c9b6778ef0c35054080c32c2d86e9fe26ed7a38c4713c0e8017d186975d5d2db8b269a2e0")),AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("c1f61664e39943a4bb2379ee87baef8f9cedc12a369a487580f001b1482011c31cdc930f26af79841799b3d8e12e56d5692fc4166fbf44fb9bec529ffc24de7132b2fda2c810d4f2bfcf4569d62bb5622ea86559f0376746a5aae96981f4b30fe7cbafac68a7f93518c722be4d0d93f8"))));
        }
	}

    /**
     * 处理完毕后的操作
     * @param result 结果数据
     */
    @Override
    protected final void onPostExecute(Object result) {
        if(dialog!=null)
        {
            dialog.dismiss();
            dialog = null;
        }
        // Reports the flag as it stood when the work returned, then resets it.
        callback.onResult(result,cancelled);
        Log.d(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("768f237b8ac24be94ce1ce64529f05d7d859628aa3fe08a84cbe57a3ca394430c63f9c66686e4dc1297487709b0c3efdf344221441539bde68326869018ad9da620c8c96b727171082afb7127e8836545d5472dc2e03a364e0a8b6c0e88ca965ebd845e4a961e6c2da5bf15acdb04ba6d599fbf9b835706b69921cc8d617f83108684997db3be1942bb07d0cb5a2eabaf88ae94e9c7e563a4d21f865645e547fc985df1d4594967756c4d11e93f5b2bf"))),AESUtils.decrypt("0f00f554ecb6809411bf061f3b794d13"));
        cancelled=false;
    }

    /**
     * 在子线程处理数据前的操作
     */
    @Override
    protected final void onPreExecute() {
        dialog = new Dialog(context, R.style.customdlg_style);
        // Bit 1 blocks all cancelling and bit 2 blocks only touch-outside cancelling, so with
        // flags 2 the back key still cancels.
        if((flags&1)!=0)
        {
            dialog.setCancelable(false);//选择是否能被取消
        }else
            dialog.setCancelable(true);//选择是否能被取消
        if((flags&2)!=0)
        {
            dialog.setCanceledOnTouchOutside(false);//选择点击边缘部分是否取消
        }else
        dialog.setCanceledOnTouchOutside(true);//选择点击边缘部分是否取消
        dialog.setOnCancelListener(this);
        if (style == 0) {
            dialog.setContentView(R.layout.dlg_progress_wait);
            progressBar = (ProgressBar) dialog.findViewById(R.id.progressBar);
            messageView = (TextView) dialog.findViewById(R.id.msg_tv);
            messageView.setText(message.toString());
        } else {
            dialog.setContentView(R.layout.dlg_progress_hori_wait);
            progressBar = (ProgressBar) dialog.findViewById(R.id.progressBar);
            progressBar.setProgress(progress);
            progressBar.setMax(maxProgress);
            messageView = (TextView) dialog.findViewById(R.id.msg_tv);
            messageView.setText(message.toString() + AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d1a68a8ded384592511125dc0c554b07b4bf951a9f24b2543ebd4f216d9ce6c0930ae9f03fe1e4c92f474e74e37df3495ec77ca02c6ea004e60a5eaedccf829eb976d54ba9ba91a6d3fe4578d8161b078e1ad4daf9da51b736c4b388a858a52a8e94adbf3459a0c05954a7ad3a599795"))));
        }
        Window window = dialog.getWindow();
        // Fixes the window at 300 by 200 dp, converted to pixels by AppHelper.dpToPx.
        window.setLayout(AppHelper.dpToPx(context, 300), AppHelper.dpToPx(context, 200));
        window.setGravity(Gravity.CENTER);//这一句是居中显示
        dialog.show();
    }

    /**
     * 处理进度变更数据
     * @param values 新的进度
     */
    @Override
    protected final void onProgressUpdate(Object... values) {
        // Null values come from setMaxProgress and incrementProgress; any non-null array, even an
        // empty one, goes to the callback.
        if(values==null){
            progressBar.setProgress(progress);
            progressBar.setMax(maxProgress);
            String message = current.message.toString();
            // A progress count, formatted from progress and maxProgress, is added only once a
            // maximum is set.
            if(maxProgress>0){
                message += String.format(AESUtils.decrypt("c737632c9d52230e560fdc55b831cc7b"),progress,maxProgress);
            }
            messageView.setText(message);
        }else{
            callback.onProgress(values);
        }
    }
}
