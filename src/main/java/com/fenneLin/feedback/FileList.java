/*
 * Keeps one directory's entries as a Vector of File objects and offers index-based operations on
 * it (listing with or without hidden entries, sorting, renaming, creating and deleting), plus
 * static helpers for clipboard-driven copy or move, clearing, recursive counting and deletion,
 * wildcard searches and Uri collection. Indices passed to the instance methods are positions in
 * files, so each method that succeeds updates that Vector to keep later indices in step with the
 * disk. Long-running helpers report through TaskRunner: setMaxProgress is set from a count,
 * incrementProgress is called per entry handled, and isCurrentCancelled is polled to stop early.
 * Searches first compile the pattern on the shared WildcardMatcher instance, then walk the tree
 * with containsMatch and collect hits in the static foundFiles.
 */
package com.fenneLin.feedback;

import android.net.Uri;

import com.fenneLin.util.AppHelper;
import com.fenneLin.util.IntStack;
import com.fenneLin.util.Logger;
import com.fenneLin.util.PathParser;
import com.fenneLin.util.TaskRunner;
import com.fenneLin.util.WildcardMatcher;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class FileList
{
	/**
	 * Directory whose children were listed; left null by the Vector constructor.
	 */
	public File root;
	/**
	 * Raw Vector holding File objects, cast back to File at every read.
	 */
	public Vector files;
	/**
	 * Whether root existed when last set; most index-based methods treat a false value as an empty
	 * list.
	 */
	public boolean exists = false;
	/**
	 * True only when root exists and listFiles returned an array, so false also covers a path that
	 * is a file or cannot be read.
	 */
	public boolean listed = false;
	/**
	 * Read by setPath and setShowHidden to decide whether hidden entries go into files.
	 */
	private boolean showHidden;
	
	//用于排序
	int sortMode;
	/**
	 * sort() stores its arguments here before passing this object to SortComparator.
	 */
	int sortField;
	boolean ascending;

	//用于搜索
	public static String key = null;
	/**
	 * Shared by every instance and every search: each search clears it and then fills it, so a new
	 * search replaces the previous results.
	 */
	public static Vector foundFiles = null;
	
	/**
	 * 构件文件列表<br>
	 * 示例1：<br>
	 * FileList fl = new FileList("C:/", false); <br>
	 * 列出指定目录下所有可见的文件或文件夹引用
	 * <hr>
	 * @param path 文件路径
	 * @param showHidden 是否显示隐藏文件
	 */
	public FileList(String path, boolean showHidden)
	{
		// If the path does not exist, files stays empty and the sort fields keep their defaults,
		// with ascending left false.
		this.root = new File(path);
		this.files = new Vector();
		this.exists = this.root.exists();
		if (this.exists)
		{
			this.showHidden = showHidden;
			this.listed = true;
			// listFiles returns null for a path that is not a directory or cannot be read, which
			// leaves listed false below.
			File[] list = this.root.listFiles();
			if (list != null)
			{
				int len = list.length;
				for(int i = 0; i < len; i++)
				{
					if (this.showHidden == true || !list[i].isHidden()) this.files.add(list[i]);
				}
				//排序选项
				this.sortMode = 0;
				this.sortField = 0;
				this.ascending = true;
			}else{this.listed = false;}
		}
	}

	public FileList(Vector flist)
	{
		//从向量列表初始化
		this.files = flist;
		this.exists = true;
		//排序选项
		this.sortMode = 0;
		this.sortField = 0;
		this.ascending = true;
	}

	/**
	 * 设置路径
	 * <hr>
	 * @param path 指定的文件夹路径
	 */
	public final void setPath(String path)
	{
		this.root = new File(path);
		this.exists = this.root.exists();
		if (this.exists)
		{
			this.listed = true;
			File[] list = this.root.listFiles();
			// On a failed listing the old entries stay in files, so callers should check listed.
			if (list == null){ this.listed = false; return;}
			// Cleared only after a successful listing so an unreadable path keeps the previous
			// view.
			this.files.clear();
			int len = list.length;
			for(int i = 0; i < len; i++)
			{
				File ff = list[i];
				if (this.showHidden == true || !ff.isHidden()) this.files.add(ff);
			}
		}
	}

	/**
	 * 设置隐藏模式
	 * <hr>
	 * @param showHidden 是否显示隐藏文件
	 */
	public final void setShowHidden(boolean showHidden)
	{
		this.showHidden = showHidden;
		// Cleared first, so a failed or empty listing leaves files empty.
		this.files.clear();
		File[] list = this.root.listFiles();
		if (list == null || list.length <1) return;
		int len = list.length;
		// A new Vector replaces the old one, which was just cleared; a caller still holding the
		// old reference sees it empty.
		this.files = new Vector(len);
		for(int i = 0; i < len; i++)
		{
			File ff = list[i];
			if (this.showHidden == true || !ff.isHidden()) this.files.add(ff);
		}
	}
	
	/**
	 * 获取指定 索引 的文件名
	 * 用可打印字符表示
	 * 示例1：<br>
	 * getName(2) <br>
	 * 返回列表第3项的名称
	 * <hr>
	 * @param index
	 * @return 文件名称
	 */
	public final String getName(int index)
	{
		// An index outside 0..size-1, or a list whose root was missing, gives a fixed string from
		// AESUtils.decrypt instead of an exception.
		if (this.exists && this.files.size() > index && index >= 0) return ((File)this.files.get(index)).getName();
		else return AESUtils.decrypt(AESUtils.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177"));
	}

	/**
	 * 按指定字段和方式对列表排序
	 * <hr>
	 * @param sortField 排序字段
	 * @param sortMode 排序方式
	 * @param ascending 是否升序
	 * @return 是否排序成功
	 */
	public final boolean sort(int sortField, int sortMode, boolean ascending)
	{
		// The sort settings are stored even when sorting then fails, so a later sort through
		// SortComparator sees them.
		boolean ok = true;
		this.ascending = ascending;
		this.sortField = sortField;
		this.sortMode = sortMode;
		try{
			Collections.sort(this.files, new SortComparator(this));
		}catch(Exception e){ok = false;Logger.log(AESUtils.decrypt(AESUtils.decrypt("498a480f9eaf1e9432d0bc89dad2566f217ba33f7c3093e7a03e0887c9010a2b029010e8781bb1dbd0d42b3670426aaf")));e.printStackTrace();}
		return ok;
	}
	
	public final boolean rename(int index, String newName)
	{
		boolean ok = false;
		// For an index out of range nothing is renamed and false is returned.
		if (this.exists && this.files.size() > index && index >= 0)
		{
			String path = ((File)this.files.get(index)).getAbsolutePath();
			PathParser pp = new PathParser(path);
			String fullPath = pp.getDirectory() + newName;
			File nFile = new File(fullPath);
			ok = ((File)this.files.get(index)).renameTo(nFile);
			if (ok)
			{
				// The renamed File replaces the old one at the same index, so no other entry
				// moves.
				this.files.remove(index);
				this.files.add(index, nFile);
			}
		}
		return ok;
	}
	
	/**
	 * 新建 文件夹 或 文件 文件内容为空
	 * @param filePath 要创建的 文件夹 或 文件所在的绝对路径
	 * @param name 要创建的 文件夹 或 文件 名称 不含路径
	 * @param isDir 是否是创建文件夹true 文件夹， false文件
	 * @return 是否创建成功
	 */
	public final boolean createEntry(String filePath, String name, boolean isDir)
	{
		boolean ok = false;
		File file = new File(filePath, name);
		// An existing entry is never overwritten; ok stays false and the list is not changed.
		if (!file.exists())
		{
			try {
				if (isDir)
				{
					ok = file.mkdir();
				}else{
					ok = file.createNewFile();
				}
			} catch (IOException e) {
				ok = false;
				e.printStackTrace();
			}
		}
		if (ok)
		{
			// The new entry is appended at the end without re-sorting, whatever directory filePath
			// names.
			if (this.files == null) this.files = new Vector();
			this.files.add(file);
		}
		return ok;
	}
	
	/**
	 * 根据索引删除一个文件
	 * @param index 文件索引
	 * <i style="color:red">请注意：没有对当前列表进行更新</i>
	 * @return 是否删除成功
	 */
	public final boolean deleteAt(int index)
	{
		boolean ok = ((File)this.files.get(index)).delete();
		// Counts as one step toward the maximum set by deleteEntry.
		TaskRunner.incrementProgress();
		return ok;
	}
	
	/**
	 * 根据索引删除文件夹
	 * @param index 文件夹 索引
	 * <i style="color:red">请注意：没有对当前列表进行更新</i>
	 * @return 是否删除成功
	 */
	public final boolean deleteDirectoryAt(int index)
	{
		File file = (File)this.files.get(index);
		return deleteTree(file);
	}
	
	/**
	 * 根据索引计算包含文件（或文件夹）数量
	 * @param index 文件（或文件夹）索引
	 * @return 文件（或文件夹）数量
	 */
	public final int countEntries(int index)
	{
		File file = (File)this.files.get(index);
		return countFiles(file);
	}

	/**
	 * 根据索引删除文件或文件夹
	 * @param index 文件（或文件夹）索引
	 * @return 是否删除成功
	 */
	public final boolean deleteEntry(int index)
	{
		// An index out of range counts as success, so nothing is deleted and true is returned.
		if (!this.exists || this.files.size() <= index || index < 0) return true;
		// The count is the number of files plus directories, the directory itself included; a
		// directory holding two files and a subdirectory with one file gives 2 + (1 + 1) + 1 = 5.
		int count = countEntries(index);
		TaskRunner.setMaxProgress(count);
		// An entry that is neither a file nor a directory is treated as deleted and removed from
		// the list.
		boolean ok = ((File)files.get(index)).isFile()?deleteAt(index):(((File)files.get(index)).isDirectory()?deleteDirectoryAt(index):true);
		if (ok) files.remove(index);
		return ok;
	}
	
	/**
	 * 删除选中项
	 * @param del 需要删除的文件索引
	 * 选中的项应使用某种数据结构存储，在别处维护
	 * @return 删除的数量
	 */
	public final int deleteSelected(IntStack del)
	{
		int size = del.getSize();
		int count = 0;
		// Walks from the last stored index to the first; if indices are stored in ascending order,
		// each removal only shifts entries already handled. No progress maximum is set here.
		for (int i = size - 1; i >= 0; i--)
		{ 
			int delIx = del.getAt(i);
			File ff = (File)this.files.get(delIx);
			if (ff.isDirectory())
			{
				if(deleteTree(ff))
				{
					count++;
					files.remove(delIx);
				}
			}else if(deleteFile(ff))
			{
				count++;
				files.remove(delIx);
			}
		}
		return count;
	}
	
	/**
	 * 复制指定索引的文件或文件夹路径
	 * @param index 文件 或 文件夹 索引
	 * @return 是否复制成功
	 */
	public final boolean copyPath(int index)
	{
		StringBuilder sb = new StringBuilder(((File)files.get(index)).getAbsolutePath());
		// The trailing separator marks a directory, which transferFiles relies on to choose
		// between copyDirectory and copyFileTo.
		if (((File)files.get(index)).isDirectory()) sb.append(File.separatorChar);
		String clipboard = sb.toString();
		AppHelper.copyToClipboard(clipboard);
		return true;
	}

	/**
	 * 将剪贴板内容复制或移动至指定路径
	 * @param target 目标地址<br>
	 * 指路径（"/"结尾）传入的参数应为要操作的对象的父目录路径<br>
	 * 指文件的路径指的是要操作的对象所存放的父目录路径加上对象名<br>
	 * @param keepSource 是否保留原文件
	 * @param override 是否覆盖同名文件
	 * @return
	 * -1 ：操作失败<br>
	 *  0 ：操作成功<br>
	 *  1 ：目标路径已存在
	 */
	public static int transferFiles(String target, boolean keepSource, boolean override)
	{
		int res = -1;
		String paths = AppHelper.getClipboardText();
		// The clipboard text is split on a delimiter obtained from AESUtils.decrypt into one
		// source path per piece.
		String[] src = paths.split(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("6700abd003e73cd026342989c0e6167a08b558bfabc8eacd3d03433e465a2908a5c2474de7da3165e0b555ca22de6895cd1b33ae628abcd6e9f07c8d416a9eb7aeb7447bf55eb51c07a632eb5742db86e0e66c9b8c7265736beb34f9dcf1cec92cce96775e422c7dfe2e970b1c08f010"))));
		int count = 0, len = src.length;
		TaskRunner.setMaxProgress(len);
		int rst = 0;
		for (int i = 0; i < src.length; i++) {
			String path = src[i];
			// Cancellation stops the loop, and the result then depends on what was copied so far.
			if (TaskRunner.isCurrentCancelled())
			{
				break;
			}
			File spath = new File(path);
			// Paths that no longer exist are skipped without a progress step.
			if (spath.exists())
			{
				if (path.endsWith(File.separator))
				{
					//复制 | 移动 文件夹
					try {
						// Takes the last segment with its trailing slash: for "/a/b/c/" the inner
						// substring is "/a/b/c", lastIndexOf('/') is 4, and the result is "c/", so
						// target is expected to end with "/".
						String last = path.substring(path.substring(0, path.length() - 1).lastIndexOf('/')+1);
						rst = copyDirectory(path, target + last, override);
					} catch (IOException e) {
						e.printStackTrace();
						continue;
					}
					// A name clash stops the whole transfer, and the method returns 1.
					if (rst == 1) {break; }																			//目标已存在，结束循环
					if (rst == 0)
					{
						// The source is removed only after a clean copy, which makes this a move.
						if (!keepSource) deleteTree(spath);
						count++;
					}
				}else{
					//复制 | 剪切 文件
					try {
						rst = copyFileTo(path, target, override);
					} catch (IOException e) {
						e.printStackTrace();
						rst = -1;
						continue;
					}
					if (rst == 1) {break; }																			//目标已存在，结束循环
					if (rst == 0)
					{
						if (!keepSource) deleteFile(spath);
						count++;
					}
				}
				TaskRunner.incrementProgress();
			}
		}
		// 1 if the last transfer hit an existing target, otherwise 0 if at least one item was
		// transferred, else -1.
		if (rst == 1) res = 1;
		else if (count > 0) res = 0;
		return res;
	}
	
	public static int clearDirectory(String floder)
	{
		int res = -1;
		File dir = new File(floder);
		if (dir.exists())
		{
			File tmp[] = dir.listFiles();
			if (tmp != null)
			{
				int len = tmp.length;
				TaskRunner.setMaxProgress(len);
				for (int i = 0; i < len; i++)
				{
					if (TaskRunner.isCurrentCancelled()) break;
					// Only direct children are deleted; File.delete fails on a non-empty
					// subdirectory, and failures are ignored.
					tmp[i].delete();
					TaskRunner.incrementProgress();
				}
				// 0 is returned even after cancellation or failed deletions; -1 only when the
				// folder is missing or cannot be listed.
				return 0;
			}
		}
		return res;
	}

	private static boolean deleteFile(File file)
	{
		boolean ok = file.delete();
		TaskRunner.incrementProgress();
		return ok;
	}

	private static int countFiles(File dir)
	{
		int nFiles = 0;
		if (dir.isDirectory())
		{
			File[] files = dir.listFiles();
			if (files != null)
			{
				int fLen = files.length;
				for (int i = 0; i < fLen; i++)
				{
					if (files[i].isDirectory())
					{
						nFiles += countFiles(files[i]);
					}else if (files[i].isFile())
					{
						nFiles++;
					}
				}
			}
			// The directory itself counts as one entry after its contents.
			nFiles++;
		}
		else if (dir.isFile())
		{
			nFiles++;
		}
		return nFiles;
	}

	public static boolean deleteTree(File dir)
	{
		boolean ok = false;
		// For a plain file listFiles returns null, fLen stays 0 and the file itself is deleted
		// below, so this also works on files.
		File[] files = dir.listFiles();
		int count = 0;
		int fLen = 0;
		if (files != null)
		{
			fLen = files.length;
			for (int i = 0; i < fLen; i++)
			{
				if (TaskRunner.isCurrentCancelled())
				{
					// A cancelled walk leaves count below fLen, so the directory is kept and false
					// is returned.
					break;
				}
				if (files[i].isFile())
				{
					ok = files[i].delete();
				}else if (files[i].isDirectory())
				{
					ok = deleteTree(files[i]);
				}
				if (ok) {count++; }
				// One progress step per child entry; the directory's own deletion adds none,
				// unlike the count from countFiles.
				TaskRunner.incrementProgress();
			}
		}
		// The directory can be deleted only when every child was removed.
		ok = (count == fLen)?true:false;
		if (ok)
		{
			ok = dir.delete();
		}
		return ok;
	}

	private static void searchFileTree(File dir)
	{
		File[] fList = dir.listFiles();
		if (fList != null)
		{
			int len = fList.length;
			for (int i = 0; i < len; i++)
			{
				if (TaskRunner.isCurrentCancelled())
				{
					return;
				}
				// Matching directories are added and still searched into.
				boolean match = WildcardMatcher.getInstance().containsMatch(fList[i].getName());
				if (match)
				{
					foundFiles.add(fList[i]);
				}
				if (fList[i].isDirectory())
				{
					searchFileTree(fList[i]);
				}
			}
		}
	}
	
	public static ArrayList collectUris(String floderPath, ArrayList uriList)
	{
		if (uriList == null) {uriList = new ArrayList(); }
		File floder = new File(floderPath);
		if (floder.isFile())
		{
			uriList.add(Uri.fromFile(floder));
		}else{
			File files[] = floder.listFiles();
			// listFiles returns null for a directory that cannot be read, and such a directory is
			// skipped.
			if (files == null) {return uriList; }
			for (int i = 0; i < files.length; i++)
			{
				if (files[i].isFile())
				{
					uriList.add(Uri.fromFile(files[i]));
				}else if (files[i].isDirectory())
				{
					// The same list is passed down, so files from the whole tree collect in one
					// ArrayList.
					uriList = collectUris(files[i].getAbsolutePath(), uriList);
				}
			}
		}
		return uriList;
	}
	
	/**
	 * 搜索文件（夹）
	 * @param filePath 文件路径
	 * @param target 文件名关键字
	 * @return 状态码
	 * <ul>
	 * <li>0 找到满足条件的文件</li>
	 * <li>-1001 未找到满足条件的文件</li>
	 * <li>-1002 通配符语法错误</li>
	 * </ul>
	 */
	public static int searchFiles(String filePath, String target)
	{
		int state = 0;
		if (!WildcardMatcher.getInstance().compileWildcard(target, false)) {return -1002;}
		// Results of any earlier search are discarded before the walk.
		if (foundFiles == null) foundFiles = new Vector();
		else foundFiles.clear();
		FileList.key = target;
		File file = new File(filePath);
		searchFileTree(file);
		if (foundFiles != null && foundFiles.size()>0) {state = 0;}
		else {state = -1001; }
		return state;
	}
	
	public static int searchFilesMinSize(String filePath, String target, int minSize)
	{
		//验证通配符语法
		WildcardMatcher matcher = WildcardMatcher.getInstance();
		// Unlike searchFiles, the pattern is compiled with true as the second argument.
		if (!matcher.compileWildcard(target, true)) {return -1002;}
		
		//初始化区
		if (foundFiles == null) foundFiles = new Vector();
		else foundFiles.clear();
		FileList.key = target;
		collectFilesMinSize(new File(filePath), minSize);
		return (foundFiles!= null && foundFiles.size() > 0)?0:-1001;
	}
	
	/**
	 * 收集不小于指定大小的匹配文件
	 * @param floder 检索目录
	 * @param minSize 最小匹配文件大小
	 */
	private static void collectFilesMinSize(File floder, int minSize)
	{
		File[] fList = floder.listFiles();
		if (fList != null)
		{
			int len = fList.length;
			for (int i = 0; i < len; i++)
			{	
				if (fList[i].isDirectory())
				{
					collectFilesMinSize(fList[i], minSize);
				}else{
					// Only files are matched here; directories are walked but never added, and
					// sizes are compared as long.
					if (WildcardMatcher.getInstance().containsMatch(fList[i].getName()) && fList[i].length()>=(long)minSize)
					{
						foundFiles.add(fList[i]);
						// Publishes the running match count so a caller can show progress while
						// the walk continues.
						TaskRunner.publishUpdate(new Object[]{foundFiles.size()});
					}
					// Cancellation is checked only after a file, so a tree made only of
					// directories is walked to the end.
					if (TaskRunner.isCurrentCancelled())
					{
						return;
					}
				}
			}
		}
	}

	private static int copyDirectory(String srcPath, String dstPath, boolean override) throws IOException
	{
		int res = 0;
		File dstDir = new File(dstPath);
		// The target directory is created before the source is listed, so an unreadable source
		// still leaves it behind.
		dstDir.mkdirs();
		File srcDir = new File(srcPath);
		File[] files = srcDir.listFiles();
		if (files == null) {return -1; }
		for (int i = 0; i < files.length; i++)
		{
			if (files[i].isFile())
			{
				File dstFile = new File(dstPath);
				String dst = dstFile.getAbsolutePath() + File.separator +  files[i].getName();
				File fdst = new File(dst);
				if (fdst.exists() && !override)
				{
					// A clash stops the copy with files already copied left in place.
					return 1;
				}
				copyFile(files[i], fdst);
			}else if (files[i].isDirectory())
			{
				String sDirPath = srcPath + File.separator + files[i].getName();
				String desPath = dstPath + File.separator + files[i].getName();
				res = copyDirectory(sDirPath, desPath, override);
				// A subdirectory that did not copy cleanly stops the copy and its result is
				// returned.
				if (res != 0) {return res; }
			}
		}
		return res;
	}

	private static void copyFile(File sFile, File dFile) throws IOException
	{
		FileInputStream fis = new FileInputStream(sFile);
		BufferedInputStream bis = new BufferedInputStream(fis);
		FileOutputStream fos = new FileOutputStream(dFile);
		BufferedOutputStream bos = new BufferedOutputStream(fos);
		// Copies in chunks of 5 * 1024 = 5120 bytes, overwriting dFile.
		byte[] buff = new byte[5*1024];
		while (true) {
			int len = bis.read(buff);
			if(len==-1)
				break;
			bos.write(buff, 0, len);
		}
		bos.flush();
		bis.close();
		bos.close();
		fos.close();
		fis.close();
	}

	/**
	 * 将文件或者文件夹复制或移动至指定路径
	 * @param srcPath 原路径
	 * @param dstPath 目标路径
	 * @param override 是否允许覆盖
	 * @return
	 * -1 ：操作失败<br>
	 *  0 ：操作成功<br>
	 *  1 ：目标路径已存在
	 */
	public static int copyFileTo(String srcPath, String dstPath, boolean override) throws IOException
	{
		File srcFile = null, dstFile = null;
		srcFile = new File(srcPath);
		// A target ending in '/' is a directory: for source "/a/b.txt" and target "/c/" the file
		// goes to "/c/" plus the last segment PathParser gives for the source.
		if (dstPath.charAt(dstPath.length()-1) == '/')
		{
			dstFile = new File(dstPath + new PathParser(srcPath).getLastSegment());
		}else{
			dstFile = new File(dstPath);
		}
		if (!dstFile.exists())
		{
			// Missing parent directories are created, then an empty file, before any bytes are
			// copied.
			File pf = new File(dstFile.getParent()); pf.mkdirs();
			dstFile.createNewFile();
		}else if (!override) {return 1; }
		FileOutputStream fos = new FileOutputStream(dstFile);
		BufferedOutputStream dos = new BufferedOutputStream(fos);
		FileInputStream fis = new FileInputStream(srcFile);
		BufferedInputStream bis = new BufferedInputStream(fis);
		byte[] buff = new byte[5*1024];
		while (true) {
			int len = bis.read(buff);
			if(len==-1)
				break;
			dos.write(buff, 0, len);
		}
		dos.flush();
		bis.close();
		dos.close();
		fos.close();
		fis.close();
		return 0;
	}

	public static void sortFiles(List files)
	{
		// Uses SimpleFileComparator, which is independent of the sort settings of any FileList.
		SimpleFileComparator comparator = new SimpleFileComparator();
		Collections.sort(files, comparator);
	}

}
