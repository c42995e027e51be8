/*
 * Tracks book downloads from creation through retries to completion, and keeps a singleton with
 * two lists: active tasks and finished tasks restored from stored records. A caller builds a task
 * with createTask, which only decides its starting state, then hands it to dispatchTask, which
 * queues it and starts an HttpRequest through HttpRequestManager. The requests call back into the
 * two onEvent methods with progress and a final status. Success moves the task into the finished
 * list, stores a record and adds the book to the shelf, while failure retries, moves to the next
 * URL or gives up. Each change is posted through the handler as a Message and reported to an
 * optional StateListener.
 */
package com.fenneLin.bookstore;

import android.os.Handler;
import android.os.Message;

import com.fenneLin.application.AppEnvironment;
import com.fenneLin.application.MyApplication;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.feedback.FileHelper;
import com.fenneLin.feedback.FileList;
import com.fenneLin.http.HttpRequest;
import com.fenneLin.http.HttpRequestManager;
import com.fenneLin.http.RequestListener;
import com.fenneLin.util.Decryptor;
import com.fenneLin.util.PathParser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Task state codes as this code sets and tests them: 0 means a request is executing (the only
 * state countRunning counts), 1 is set by pauseTask after an abort, 2 is the queued or idle state
 * a new or failed task holds, 3 is finished, 4 means the target file already exists, and 5 means
 * createTask rejected the request.
 */
public final class DownloadManager implements RequestListener {
  /**
   * Static and never reset, so task ids stay distinct across instances, even after release drops
   * the singleton and a new one is built.
   */
  private static int taskIdCounter = 0;
  /**
   * Built lazily by createTask, dispatchTask, getTasks and getCompletedTasks, and by initialize.
   * The other static entry points do nothing while this is null.
   */
  private static DownloadManager instance = null;

  /**
   * Holds ProgressListener objects added by attachListener and taken out by removeListener. It
   * stays null until the first attach.
   */
  List stateListeners;
  /**
   * Manager-level state, set to 2 by the constructor. attachListener sends a different first
   * report depending on whether it is 2.
   */
  int state;
  int totalCount;
  /**
   * Read only by attachListener, and only when state is not 2, for the progress bytes, total and
   * file name it reports.
   */
  BookTask currentTask;
  Handler handler;
  /**
   * One optional listener. It gets onState(taskId) on throttled progress and at completion, and
   * onDone when a download finishes or finally fails.
   */
  private StateListener listener;
  /**
   * Tasks that are queued, running, paused or failed. findTask searches only this list, so
   * callbacks for ids that are not here are ignored.
   */
  private List tasks;
  /**
   * Finished tasks. The constructor fills it from stored records, and a new completion is inserted
   * at index 0, so the newest comes first.
   */
  private List completedTasks;

  /**
   * The handler is created first because every later postMessage needs it. The lists are created
   * before records are loaded, since each restored task is appended to completedTasks.
   */
  private DownloadManager() {
    noOp();
    this.handler = new AsyncHandler(this);
    this.tasks = new ArrayList();
    noOp();
    this.completedTasks = new ArrayList();
    noOp();
    noOp();
    // Finished downloads are restored from the stored records
    List localList1 = BookmarkStore.loadRecords();
    noOp();
    if (localList1.size() > 0) {
      noOp();
      noOp();
      Iterator localIterator = localList1.iterator();
      while (true) {
        noOp();
        noOp();
        if (!localIterator.hasNext())
          break;
        noOp();
        Map localHashMap = (Map) localIterator.next();
        noOp();
        noOp();
        String str1 = AESUtils.decrypt("b1729d3f0ed3da14c2c36ff054d7e950");
        noOp();
        noOp();
        // str1 is reused, first as the decrypted key and then as the stored file path, which is
        // assigned to the task further down.
        str1 = (String) localHashMap.get(str1);
        noOp();
        BookTask localBookTask = new BookTask(this);
        noOp();
        String str2 = AESUtils.decrypt("5ba7a685f18a3ec98e88a9fa59cf52f185564fcc126a7dfe93e5eda93bec55492ff00e3032963f49800d45c9777cc4ea14b8f86f7029d3a47c9f724d6442010bb74134f96a35d85fdc0b0cb34ed7b48275dae31d3c2457d653122ab9c48a2cea3ba41c7acd61ed68d894281c1910aa6a");
        noOp();
        noOp();
        // The stored id must be an Integer, or the cast throws and construction fails.
        Integer bookId = (Integer) localHashMap.get(AESUtils.decrypt(AESUtils.decrypt(str2)));
        noOp();
        localBookTask.bookId = bookId;
        String str3 = AESUtils.decrypt("be20224d395f3ab8a015ee8c3b734c4b8e5bdd79817d676f7ed0fb019da1cf5bd5a14462347a7f6a82acd3f988563478");
        noOp();
        localBookTask.fileName = (String) localHashMap.get(AESUtils.decrypt(str3));
        str3 = localBookTask.fileName;
        noOp();
        String extension = PathParser.getExtension(str3);
        noOp();
        str3 = AESUtils.decrypt("8d464346f0b3fa70b5c1cd03258a495c3e553c8b5535bb392beeb1323549fa6babf41aa17e293c03c653331dbabef790");
        noOp();
        noOp();
        str3 = AESUtils.decrypt(str3);
        noOp();
        noOp();
        // Up to four case-insensitive extension comparisons run in order and set type to 0, 3, 1
        // or 2. If none matches, type stays as the BookTask constructor left it.
        if (extension.equalsIgnoreCase(str3)) {
          localBookTask.type = 0;
        } else {
          noOp();
          noOp();
          str3 = AESUtils.decrypt("c205f3038b13dc12b0243078ecdebf36d2747758752818eeed503bd05162f23389224cbdac54a32ba09b914b5fd2a2ff");
          noOp();
          noOp();
          if (extension.equalsIgnoreCase(AESUtils.decrypt(str3))) {
            localBookTask.type = 3;
          } else {
            str3 = AESUtils.decrypt("98dfc1e3162f77b9633f1b0a5e65118fb9e713d91a235601e458a4008d3969d6897a6d9fba32c25d69b9484222baed9bcafac5a352c5cc8472260f23d0873df68842998035d7e26601dc88a404a9abf619c9c71b5dd439164a71f74955ce434cdb794b8133bef7ebfe68a0fcd956db15");
            noOp();
            noOp();
            str3 = AESUtils.decrypt(str3);
            noOp();
            noOp();
            str3 = AESUtils.decrypt(str3);
            noOp();
            noOp();
            if (extension.equalsIgnoreCase(str3)) {
              localBookTask.type = 1;
            } else {
              noOp();
              noOp();
              if (extension.equalsIgnoreCase(AESUtils.decrypt("cc66a6cdd76998ffc0148d8b8a0bf349")))
                localBookTask.type = 2;
            }
          }
        }
        localBookTask.path = str1;
        String str4 = AESUtils.decrypt("675799a188170b09ad8efcaef8536bf9bcbcffdd6a2c2d1b5f333e263f31df938f6df90657f3273890a69fcc394502aa7176eac17e65a0cf99cc8a814e5f3b22638949ec39a280ad362fa429be565ababd79a7aed3a6eb532055048b0c8b474ee99121e19ef049e839909253a1b0594b");
        noOp();
        noOp();
        str4 = AESUtils.decrypt(str4);
        noOp();
        str4 = AESUtils.decrypt(str4);
        noOp();
        noOp();
        localBookTask.author = (String) localHashMap.get(str4);
        // Restored tasks are always marked finished (3), so dispatchTask treats them as
        // re-downloads and the start methods refuse them.
        localBookTask.state = 3;
        // The size must be stored as a Long. A missing entry makes total null, since the field
        // accepts the boxed value.
        Long l = (Long) localHashMap.get(AESUtils.decrypt("8ce8ca8d327b76d78c692abe4a8bcddf"));
        noOp();
        localBookTask.total = l;
        str4 = AESUtils.decrypt("1abfb4750d7f839ec731f71f39a9aba6");
        noOp();
        noOp();
        localBookTask.cover = (String) localHashMap.get(str4);
        noOp();
        String str5 = AESUtils.decrypt("cdeffd371c008ca69b2d9400b5086c2f0080baa1c7aea03d293fd5236eea97aac93c811355b83f5b27145e21a73fba556f74c94051e196aac0bfc130a532c245a00cae312955d15219734daf33fb0a2426d718e796a7c2cceaada51c66894b4e25d419cd7f982e89c483d39675d2fab9");
        noOp();
        noOp();
        str5 = AESUtils.decrypt(str5);
        noOp();
        noOp();
        localBookTask.publisher = (String) localHashMap.get(AESUtils.decrypt(str5));
        noOp();
        // Restored tasks get new ids from the shared counter instead of stored ones, so ids are
        // unique only within this process.
        localBookTask.taskId = nextId();
        noOp();
        noOp();
        noOp();
        this.completedTasks.add(localBookTask);
      }
    }
    this.state = 2;
  }

  /**
   * Linear search of the active list by taskId. It returns null when no active task matches,
   * including ids that belong to finished tasks.
   */
  private BookTask findTask(int paramInt) {
    noOp();
    noOp();
    Iterator localIterator = this.tasks.iterator();
    while (true) {
      noOp();
      noOp();
      if (!localIterator.hasNext())
        return null;
      noOp();
      noOp();
      BookTask localBookTask = (BookTask) localIterator.next();
      if (localBookTask.taskId == paramInt)
        return localBookTask;
    }
  }

  /**
   * Builds a new task but never adds it to a list. The returned state tells the caller what
   * happened, and dispatchTask does the queuing. Counters start at zero, the first URL is selected
   * and the state starts at 2. The type argument picks which URL list of the detail info is used
   * and which suffix is appended to path and fileName.
   */
  public static BookTask createTask(BookMeta.MBookDetailInfo paramMBookDetailInfo, int paramInt) {
    if (instance == null) {
      noOp();
      noOp();
      createInstance();
    }
    DownloadManager localDownloadManager = instance;
    noOp();
    int i = nextId();
    noOp();
    noOp();
    BookTask localBookTask = new BookTask(localDownloadManager);
    localBookTask.taskId = i;
    localBookTask.retryCount = 0;
    localBookTask.downloaded = 0L;
    localBookTask.lastNotifiedBytes = 0L;
    localBookTask.lastProgressBytes = 0L;
    localBookTask.total = 0L;
    localBookTask.urlIndex = 0;
    localBookTask.state = 2;
    String str1 = AESUtils.decrypt("df0b0f186d4dda103d4d3f24c69ae634545d0ae48d976f5f6eb368ef33e6c644d60c39cfcde8bda9273c9320af68bec44b9d49a218aa2aef6290f0b8b235d925de41e5d23f40fbe205321ffe59403b5d");
    noOp();
    str1 = AESUtils.decrypt(str1);
    noOp();
    // A stored directory setting wins. If it is absent and external storage is available,
    // storagePath plus a decrypted subfolder is used instead. Either directory is created if
    // missing.
    String str2 = BookmarkStore.getDirectory(str1, (String) null);
    if (str2 != null) {
      noOp();
      File localFile = new File(str2);
      if (!localFile.exists()) {
        noOp();
        localFile.mkdirs();
      }
    } else {
      noOp();
      AppEnvironment localAppEnvironment = AppEnvironment.getInstance();
      noOp();
      if (localAppEnvironment.storageAvailable) {
        noOp();
        AppEnvironment localAppEnvironment1 = AppEnvironment.getInstance();
        noOp();
        noOp();
        StringBuilder localStringBuilder = new StringBuilder(String.valueOf(localAppEnvironment1.storagePath));
        noOp();
        str2 = localStringBuilder.append(AESUtils.decrypt("2cd99221ee34c58d90109f2cb9f19f7c")).toString();
        noOp();
        noOp();
        File localFile = new File(str2);
        noOp();
        noOp();
        if (!localFile.exists()) {
          noOp();
          noOp();
          localFile.mkdirs();
        }
      }
    }
    // Without detail info or a usable directory, the task is returned at state 5 and no list is
    // touched.
    if (paramMBookDetailInfo != null && str2 != null) {
      noOp();
      localBookTask.bookId = (int) paramMBookDetailInfo.bookId;
      noOp();
      noOp();
      localBookTask.author = paramMBookDetailInfo.author;
      noOp();
      noOp();
      localBookTask.cover = paramMBookDetailInfo.cover;
      noOp();
      localBookTask.publisher = paramMBookDetailInfo.publisher;
      // Types 0, 3, 1 and 2 take their URLs from authors, comments, tags and chapters
      // respectively. Any other value leaves path and urls null, which ends at state 5 below.
      if (paramInt == 0) {
        noOp();
        noOp();
        String str3 = new StringBuilder(String.valueOf(str2)).append(paramMBookDetailInfo.title).toString();
        noOp();
        noOp();
        String str4 = AESUtils.decrypt("b6cff0d3a2345a2ec6b856fb9bbb8ccb");
        noOp();
        noOp();
        str3 = new StringBuilder(String.valueOf(str3)).append(str4).toString();
        localBookTask.fileName = paramMBookDetailInfo.title;
        noOp();
        noOp();
        localBookTask.fileName = new StringBuilder(String.valueOf(localBookTask.fileName))
            .append(AESUtils.decrypt("b6cff0d3a2345a2ec6b856fb9bbb8ccb")).toString();
        localBookTask.path = str3;
        noOp();
        noOp();
        localBookTask.urls = paramMBookDetailInfo.authors;
      } else if (paramInt == 3) {
        noOp();
        noOp();
        String str3 = new StringBuilder(String.valueOf(str2)).append(paramMBookDetailInfo.title).toString();
        noOp();
        String str4 = AESUtils.decrypt("1970f78d657290bd97fa9787c5a926d942b15c4ceefefc72222e5dce2c35519e9252b4b91a56cdaecc073e7b85becc54e6ef49735fde1906a1b461bb03b38e6348d022bfb4c60e378ccfca558371a2de42fd1cdbfeafdbaacb724eeea363a19945b71a6f7c32ea95e8f8a218d1b233ba");
        noOp();
        str4 = AESUtils.decrypt(str4);
        noOp();
        noOp();
        str3 = new StringBuilder(String.valueOf(str3)).append(AESUtils.decrypt(str4)).toString();
        noOp();
        noOp();
        localBookTask.fileName = paramMBookDetailInfo.title;
        noOp();
        noOp();
        localBookTask.fileName = new StringBuilder(String.valueOf(localBookTask.fileName))
            .append(AESUtils.decrypt("68573fbcd7f260cc16f1e8cde79f5306")).toString();
        localBookTask.path = str3;
        noOp();
        noOp();
        localBookTask.urls = paramMBookDetailInfo.comments;
      } else if (paramInt == 1) {
        noOp();
        String str3 = new StringBuilder(String.valueOf(str2)).append(paramMBookDetailInfo.title).toString();
        noOp();
        String str4 = AESUtils.decrypt("886147df9eeb555a9f9d2ec798109eb6");
        noOp();
        str3 = new StringBuilder(String.valueOf(str3)).append(str4).toString();
        localBookTask.fileName = paramMBookDetailInfo.title;
        noOp();
        noOp();
        localBookTask.fileName = new StringBuilder(String.valueOf(localBookTask.fileName))
            .append(AESUtils.decrypt("886147df9eeb555a9f9d2ec798109eb6")).toString();
        localBookTask.path = str3;
        localBookTask.urls = paramMBookDetailInfo.tags;
      } else if (paramInt == 2) {
        noOp();
        noOp();
        String str3 = new StringBuilder(String.valueOf(str2)).append(paramMBookDetailInfo.title).toString();
        noOp();
        String str4 = AESUtils.decrypt("d6d9d09268260d1f0a3de05fdc953d032c7aaf0330159724795592fdd576fcf7e6065550bd084a106fcbb371898902b2fdeca6aa2b19147976d3fd8e625efb9b6f7d1d6ce8abf4a2514cc0d8e0b0df6dbfae24b95b9daba2f7419ec6f3db1c823604800effcc95fcfb3111932c8abb11");
        noOp();
        noOp();
        str4 = AESUtils.decrypt(str4);
        noOp();
        str3 = new StringBuilder(String.valueOf(str3)).append(AESUtils.decrypt(str4)).toString();
        localBookTask.fileName = paramMBookDetailInfo.title;
        noOp();
        localBookTask.fileName = new StringBuilder(String.valueOf(localBookTask.fileName))
            .append(AESUtils.decrypt(AESUtils.decrypt("1aa6fc7f5ab59cc90fb5231e2b3120b4f137ae90460dbb417805798d381c128cc03f0b9ab0adcfb075fc59fbec1be044"))).toString();
        localBookTask.path = str3;
        noOp();
        noOp();
        localBookTask.urls = paramMBookDetailInfo.chapters;
      }
      localBookTask.type = paramInt;
      noOp();
      // The title comes from the detail info, so a title containing parent-directory steps could
      // resolve outside the download directory. Such a path is rejected with state 5.
      if (localBookTask.path != null && !isInsideDirectory(str2, localBookTask.path)) {
        localBookTask.state = 5;
        return localBookTask;
      }
      // An empty or missing URL list also ends at state 5, because the start methods always read
      // urls.get(urlIndex).
      if (localBookTask.urls != null && localBookTask.urls.size() > 0) {
        noOp();
        noOp();
        // An active task with the same bookId and a path that matches ignoring case takes
        // precedence over the completed and file-exists checks below.
        Iterator localIterator = localDownloadManager.tasks.iterator();
        while (true) {
          noOp();
          noOp();
          if (!localIterator.hasNext())
            break;
          BookTask localBookTask2 = (BookTask) localIterator.next();
          if (localBookTask2.bookId == localBookTask.bookId) {
            noOp();
            noOp();
            if (localBookTask2.path.equalsIgnoreCase(localBookTask.path)) {
              // If the matching task is queued (2), a fresh task at state 2 is returned.
              // dispatchTask will then discard the old one and start the new one.
              if (localBookTask2.state == 2) {
                localBookTask.state = 2;
                return localBookTask;
              }
              // A running (0) or paused (1) match is returned itself, so the caller holds the live
              // task. Any other state returns the new task, still at 2.
              if (localBookTask2.state != 1 && localBookTask2.state != 0)
                localBookTask2 = localBookTask;
              return localBookTask2;
            }
          }
        }
        noOp();
        Iterator localIterator1 = localDownloadManager.completedTasks.iterator();
        while (true) {
          noOp();
          noOp();
          if (!localIterator1.hasNext())
            break;
          noOp();
          noOp();
          BookTask localBookTask3 = (BookTask) localIterator1.next();
          // A finished task matches by bookId when the type is the same, or for any type when the
          // new type is 1 or 2. A type-1 download can finish as type 0 after decryption, which is
          // a case this accepts.
          if (localBookTask3.bookId == localBookTask.bookId
              && (localBookTask3.type == localBookTask.type
                  || localBookTask.type == 1 || localBookTask.type == 2)) {
            localBookTask.state = 3;
            return localBookTask;
          }
        }
        noOp();
        // A file already at the final path gives state 4 only when no active or finished task
        // matched first.
        if (fileExists(localBookTask.path))
          localBookTask.state = 4;
        return localBookTask;
      }
      localBookTask.state = 5;
    } else {
      localBookTask.state = 5;
    }
    return localBookTask;
  }

  /**
   * Static accessor for the listener list, which is null until a listener is attached.
   */
  static List getStateListeners(DownloadManager paramDownloadManager) {
    noOp();
    noOp();
    return paramDownloadManager.stateListeners;
  }

  /**
   * Passes the finished tasks to BookmarkStore.deleteRecords, then aborts and removes each active
   * task and deletes its partial file. The singleton is dropped afterwards, so the next lazy
   * access reloads from the stored records.
   */
  public static void release() {
    if (instance != null) {
      BookmarkStore.deleteRecords(instance.completedTasks);
      DownloadManager localDownloadManager = instance;
      // Iterating from the end keeps the remaining indices valid while remove(i) shifts the list.
      for (int i = localDownloadManager.tasks.size() - 1; i >= 0; i--) {
        noOp();
        noOp();
        BookTask localBookTask = (BookTask) localDownloadManager.tasks.get(i);
        noOp();
        if (localBookTask.http != null) {
          HttpRequest localHttpRequest2 = localBookTask.http;
          noOp();
          noOp();
          localHttpRequest2.abort();
        }
        noOp();
        noOp();
        localDownloadManager.tasks.remove(i);
        StringBuilder localStringBuilder = new StringBuilder(String.valueOf(localBookTask.path));
        noOp();
        noOp();
        localStringBuilder.append(AESUtils.decrypt("b84ca6bd0ad586b43b789d29d48fbe15"));
        noOp();
        noOp();
        deleteFile(localStringBuilder.toString());
      }
      instance = null;
    }
  }

  /**
   * Code 0 reports running progress: with at least one running task it sends what=0, arg1=running
   * count, obj=task, and with none it sends what=2 and no task. Code 1 sends what=1 with the
   * running count and the finished task. Other codes send nothing.
   */
  private void postMessage(int paramInt, BookTask paramBookTask) {
    int i = countRunning();
    if (paramInt == 0) {
      if (i > 0) {
        // A null task is replaced by the first running task in list order. For example, if tasks
        // hold states [1, 0, 0], the second task is sent.
        if (paramBookTask == null) {
          noOp();
          noOp();
          noOp();
          Iterator localIterator = this.tasks.iterator();
          while (localIterator.hasNext()) {
            noOp();
            noOp();
            BookTask localBookTask = (BookTask) localIterator.next();
            if (localBookTask.state == 0) {
              paramBookTask = localBookTask;
              break;
            }
          }
        }
        noOp();
        noOp();
        Message localMessage = this.handler.obtainMessage(0, i, -1, paramBookTask);
        noOp();
        noOp();
        localMessage.sendToTarget();
      } else if (i == 0) {
        noOp();
        noOp();
        this.handler.obtainMessage(2).sendToTarget();
      }
    } else if (paramInt == 1) {
      noOp();
      noOp();
      Message localMessage = this.handler.obtainMessage(paramInt, i, -1, paramBookTask);
      noOp();
      noOp();
      localMessage.sendToTarget();
    }
  }

  /**
   * Handles tasks by state: 1 resumes using the existing partial file, 2 starts fresh, and 3
   * re-downloads a finished book. Any other state, including 0, 4 and 5, is ignored.
   */
  public static void dispatchTask(BookTask paramBookTask) {
    if (instance == null) {
      noOp();
      noOp();
      createInstance();
    }
    DownloadManager localDownloadManager = instance;
    if (paramBookTask.state == 1) {
      noOp();
      localDownloadManager.startTask(paramBookTask);
    } else if (paramBookTask.state == 2) {
      noOp();
      Iterator localIterator = localDownloadManager.tasks.iterator();
      while (true) {
        noOp();
        noOp();
        if (!localIterator.hasNext())
          break;
        noOp();
        noOp();
        BookTask localBookTask2 = (BookTask) localIterator.next();
        if (localBookTask2.bookId != paramBookTask.bookId)
          continue;
        noOp();
        noOp();
        // Only the first active task with the same bookId and path (ignoring case) is discarded.
        // That aborts its request and deletes its partial file before the new task is added.
        if (localBookTask2.path.equalsIgnoreCase(paramBookTask.path)) {
          noOp();
          localDownloadManager.discardTask(localBookTask2);
          break;
        }
      }
      noOp();
      noOp();
      localDownloadManager.tasks.add(paramBookTask);
      noOp();
      noOp();
      // reloadTask deletes any partial file and resets counters, so a state-2 task always
      // downloads from byte 0.
      localDownloadManager.reloadTask(paramBookTask);
    } else if (paramBookTask.state == 3) {
      noOp();
      Iterator localIterator = localDownloadManager.completedTasks.iterator();
      while (true) {
        noOp();
        noOp();
        if (!localIterator.hasNext())
          break;
        noOp();
        BookTask localBookTask3 = (BookTask) localIterator.next();
        if (localBookTask3.bookId != paramBookTask.bookId
            || localBookTask3.type != paramBookTask.type
                && paramBookTask.type != 1 && paramBookTask.type != 2)
          continue;
        noOp();
        localDownloadManager.removeCompleted(localBookTask3, true);
        noOp();
        noOp();
        MyApplication localMyApplication = MyApplication.getInstance();
        noOp();
        localMyApplication.refreshBookshelf();
        break;
      }
      // Setting state 2 before reloadTask is required, because reloadTask refuses a task in state
      // 3.
      paramBookTask.state = 2;
      noOp();
      noOp();
      localDownloadManager.tasks.add(paramBookTask);
      localDownloadManager.reloadTask(paramBookTask);
    }
  }

  /**
   * Removes a finished task and its stored record. The flag is passed on to
   * BookmarkStore.removeRecord. It does nothing before the singleton exists.
   */
  public static void deleteTask(BookTask paramBookTask, boolean paramBoolean) {
    if (instance != null) {
      DownloadManager localDownloadManager = instance;
      noOp();
      localDownloadManager.removeCompleted(paramBookTask, paramBoolean);
    }
  }

  /**
   * Creates the singleton and attaches the listener only when no instance exists yet. If another
   * entry point already created it, the listener is not attached here, and addListener must be
   * used.
   */
  public static void initialize(ProgressListener paramProgressListener) {
    if (instance == null) {
      noOp();
      DownloadManager localDownloadManager = instance = new DownloadManager();
      noOp();
      localDownloadManager.attachListener(paramProgressListener);
    }
  }

  /**
   * Has an empty body, so every call to it has no effect.
   */
  public static void noOp() {
  }

  /**
   * Replaces the single StateListener. The call is lost if the singleton does not exist yet.
   */
  public static void setListener(StateListener paramStateListener) {
    if (instance != null)
      instance.listener = paramStateListener;
  }

  /**
   * Called on each new request before it is executed. It calls cancel() on the request and then
   * sets two headers whose names and values are decrypted at runtime.
   */
  private static void configureRequest(HttpRequest paramHttpRequest2) {
    noOp();
    paramHttpRequest2.cancel();
    String str1 = AESUtils.decrypt("dcc7a5a4aedd34001ce4b4352d6404249513c2b5f4476c2e678f7e16f77a0918ad1a2d2d949c2f437963ca19fbc61a0c127946a690e90c9bb9a44bac1bd350629f1684b81ceaa12494c7c8ce97907436772c056b59b9bd0265d91aaa4c9d180ebac417be73023b54809870d4efd2f192");
    noOp();
    noOp();
    str1 = AESUtils.decrypt(str1);
    noOp();
    paramHttpRequest2.setHeader(AESUtils.decrypt(str1),
        AESUtils.decrypt("5043cb47c6ba6659bc6dbb429b604de95d04ad48b064b2f818ab8f170382734d704d30f284056b8b671ca7d9ca71dbffe6ff72a2b044eb2775f66557224eb6fa00309566c6c9b79e053650a55ccda500"));
    noOp();
    String str2 = AESUtils.decrypt(AESUtils.decrypt("90400817e98f32ad9f7697757984d4b0996a3c9c9b7e37ef54a59c0b810f2d88184006e30b0eef2d8ef659acc61a1d9ab0228f31369ef4e3a099274fb12f11e7b7797093e4270ecac27672a4d312270ebec1fb2e1ccbe5e068f3ff8ff0fc58047bd03804eebbfd0e50c2eec274318c6b"));
    noOp();
    String str3 = AESUtils.decrypt(str2);
    noOp();
    noOp();
    paramHttpRequest2.setHeader(str3, AESUtils.decrypt(AESUtils.decrypt("6bf5abba40c4ec6b2e3c0ae75fbe9096ec5cba127710127d09589f90fadb65c5c5b5725d96010fccf57542426a4bb360f0604447f2d6e27fe6100ef3be9940914787002de1b2ff1d0685cc88b94098e7")));
  }

  /**
   * Empties the finished list from the end and removes each record from BookmarkStore with the
   * given flag. Active tasks are left alone.
   */
  public static void clearCompleted(boolean paramBoolean) {
    if (instance != null) {
      DownloadManager localDownloadManager = instance;
      List localList1 = localDownloadManager.completedTasks;
      noOp();
      for (int i = localList1.size() - 1; i >= 0; i--) {
        noOp();
        noOp();
        BookTask localObject = (BookTask) localDownloadManager.completedTasks.get(i);
        noOp();
        noOp();
        noOp();
        localDownloadManager.completedTasks.remove(i);
        int j = localObject.bookId;
        noOp();
        String str = localObject.path;
        noOp();
        BookmarkStore.removeRecord(j, str, paramBoolean);
      }
    }
  }

  /**
   * Compares canonical paths, so "." and ".." steps and symbolic links are resolved first. The
   * separator added to the base stops a sibling such as /books2/x from matching the base /books.
   * An IOException counts as outside.
   */
  private static boolean isInsideDirectory(String directory, String path) {
    try {
      String base = new File(directory).getCanonicalPath();
      String target = new File(path).getCanonicalPath();
      if (!base.endsWith(File.separator))
        base = base + File.separator;
      return target.startsWith(base);
    } catch (IOException e) {
      return false;
    }
  }

  /**
   * Any existing entry counts, whether a file or a directory.
   */
  public static boolean fileExists(String paramString) {
    File localFile = new File(paramString);
    noOp();
    return localFile.exists();
  }

  /**
   * Returns 0 when the path is missing or is not a regular file, so a resume with no partial file
   * starts at byte 0.
   */
  private static long fileLength(String paramString) {
    long l = 0L;
    noOp();
    File localFile = new File(paramString);
    noOp();
    noOp();
    if (localFile.isFile()) {
      noOp();
      noOp();
      l = localFile.length();
    }
    return l;
  }

  /**
   * Returns the live list, not a copy, so callers see every later change made by the manager.
   */
  public static List getTasks() {
    if (instance == null) {
      noOp();
      createInstance();
    }
    return instance.tasks;
  }

  /**
   * Resumes a task by id. It is used for retries in the failure path of onEvent, and it does the
   * same work as startTask except that it looks the task up first. Running (0) and finished (3)
   * tasks are left alone.
   */
  private void startDownload(int paramInt) {
    BookTask paramBookTask = findTask(paramInt);
    if (paramBookTask != null && paramBookTask.state != 0 && paramBookTask.state != 3) {
      noOp();
      noOp();
      String str1 = ((BookDetailItem) paramBookTask.urls.get(paramBookTask.urlIndex)).url;
      noOp();
      paramBookTask.http = new HttpRequest(paramInt, str1, this);
      noOp();
      noOp();
      configureRequest(paramBookTask.http);
      noOp();
      StringBuilder str = new StringBuilder(String.valueOf(paramBookTask.path));
      noOp();
      str.append(AESUtils.decrypt("b84ca6bd0ad586b43b789d29d48fbe15"));
      noOp();
      noOp();
      // The current partial-file length becomes downloaded and is passed to setStatus, so a retry
      // continues from the bytes already saved rather than deleting them.
      paramBookTask.downloaded = fileLength(str.toString());
      noOp();
      noOp();
      paramBookTask.http.setStatus((int) paramBookTask.downloaded, true);
      noOp();
      HttpRequest localObject5 = paramBookTask.http;
      noOp();
      noOp();
      StringBuilder str2 = new StringBuilder(String.valueOf(paramBookTask.path));
      noOp();
      noOp();
      noOp();
      // The tag holds path plus the partial suffix. The callbacks read it back to find the path
      // the request is writing to.
      String str4 = str2.append(AESUtils.decrypt("b84ca6bd0ad586b43b789d29d48fbe15")).toString();
      noOp();
      noOp();
      localObject5.setTag(str4);
      // The state changes to 0 before execute, so a running-count update posted afterwards
      // includes this task.
      paramBookTask.state = 0;
      noOp();
      HttpRequestManager localHttpRequestManager = HttpRequestManager.getInstance();
      noOp();
      localHttpRequestManager.execute(paramBookTask.http);
      noOp();
      postMessage(0, paramBookTask);
    }
  }

  /**
   * Continues a paused or failed task from its partial file.
   */
  public static void resumeTask(BookTask paramBookTask) {
    if (instance != null) {
      DownloadManager localObject = instance;
      noOp();
      localObject.startTask(paramBookTask);
    }
  }

  public static void addListener(ProgressListener paramProgressListener) {
    if (instance != null) {
      DownloadManager localObject = instance;
      noOp();
      localObject.attachListener(paramProgressListener);
    }
  }

  /**
   * The task is removed by identity, but the stored record is removed by bookId and path. A null
   * task does nothing.
   */
  private void removeCompleted(BookTask paramBookTask, boolean paramBoolean) {
    if (paramBookTask != null) {
      noOp();
      noOp();
      this.completedTasks.remove(paramBookTask);
      int i = paramBookTask.bookId;
      noOp();
      noOp();
      String localObject = paramBookTask.path;
      noOp();
      BookmarkStore.removeRecord(i, localObject, paramBoolean);
    }
  }

  public static List getCompletedTasks() {
    if (instance == null) {
      noOp();
      noOp();
      createInstance();
    }
    DownloadManager localObject1 = instance;
    noOp();
    noOp();
    return localObject1.completedTasks;
  }

  /**
   * Starts a task by id from scratch. It deletes the partial file, zeroes all counters including
   * retryCount, and requests the URL at the current urlIndex. The failure path calls it after
   * advancing urlIndex.
   */
  private static void restartById(int paramInt) {
    if (instance != null) {
      DownloadManager localObject = instance;
      noOp();
      BookTask localObject1 = localObject.findTask(paramInt);
      if (localObject1 != null && localObject1.state != 0 && localObject1.state != 3) {
        noOp();
        StringBuilder str = new StringBuilder(String.valueOf(localObject1.path));
        noOp();
        noOp();
        String str1 = AESUtils.decrypt("b84ca6bd0ad586b43b789d29d48fbe15");
        noOp();
        String str2 = str.append(str1).toString();
        noOp();
        deleteFile(str2);
        localObject1.retryCount = 0;
        localObject1.downloaded = 0L;
        localObject1.lastNotifiedBytes = 0L;
        localObject1.lastProgressBytes = 0L;
        localObject1.total = 0L;
        localObject1.state = 0;
        noOp();
        List localList = localObject1.urls;
        int m = localObject1.urlIndex;
        noOp();
        BookDetailItem localBookDetailItem = (BookDetailItem) localList.get(m);
        noOp();
        String str3 = localBookDetailItem.url;
        noOp();
        localObject1.http = new HttpRequest(paramInt, str3, localObject);
        noOp();
        noOp();
        configureRequest(localObject1.http);
        noOp();
        HttpRequest localHttpRequest2 = localObject1.http;
        noOp();
        StringBuilder str4 = new StringBuilder(String.valueOf(localObject1.path));
        noOp();
        str4.append(AESUtils.decrypt("b84ca6bd0ad586b43b789d29d48fbe15"));
        noOp();
        noOp();
        noOp();
        localHttpRequest2.setTag(str4.toString());
        HttpRequestManager localHttpRequestManager = HttpRequestManager.getInstance();
        noOp();
        noOp();
        localHttpRequestManager.execute(localObject1.http);
        noOp();
        localObject.postMessage(0, localObject1);
      }
    }
  }

  /**
   * Posts a running-count update with no task given, so postMessage reports the first running
   * task.
   */
  static void refreshRunning(DownloadManager paramDownloadManager) {
    noOp();
    paramDownloadManager.postMessage(0, null);
  }

  /**
   * Restarts a task from zero through reloadTask, which ignores running or finished tasks.
   */
  public static void restartTask(BookTask paramBookTask) {
    if (instance != null) {
      DownloadManager localObject = instance;
      noOp();
      noOp();
      localObject.reloadTask(paramBookTask);
    }
  }

  /**
   * Removes a listener only if the singleton and the list both exist. Removing a listener that is
   * not present changes nothing.
   */
  public static void removeListener(ProgressListener paramProgressListener) {
    if (instance != null) {
      DownloadManager localObject2 = instance;
      noOp();
      if (localObject2.stateListeners != null) {
        noOp();
        noOp();
        List localList = localObject2.stateListeners;
        noOp();
        localList.remove(paramProgressListener);
      }
    }
  }

  /**
   * The boolean result of delete is ignored, so a missing file is not an error.
   */
  private static void deleteFile(String paramString) {
    noOp();
    File localFile = new File(paramString);
    noOp();
    localFile.delete();
  }

  /**
   * Gives 0 before the singleton exists, and otherwise the number of tasks in state 0.
   */
  public static int getPendingCount() {
    return instance == null ? 0 : instance.countRunning();
  }

  /**
   * Only a running task is paused. Its request is aborted and its partial file is kept, so
   * dispatchTask or resumeTask can continue from that length later.
   */
  public static void pauseTask(BookTask paramBookTask) {
    if (instance != null) {
      DownloadManager localObject = instance;
      if (paramBookTask != null && paramBookTask.state == 0) {
        HttpRequest locationHttpRequest2 = paramBookTask.http;
        noOp();
        noOp();
        locationHttpRequest2.abort();
        paramBookTask.state = 1;
        localObject.postMessage(0, null);
      }
    }
  }

  /**
   * Adds the listener once, since contains prevents duplicates, and sends it an immediate
   * onProgress. With manager state 2, progress and total are sent as -1 and the name as null.
   * Otherwise the values come from currentTask, with the long byte counts narrowed to int.
   */
  private void attachListener(ProgressListener paramProgressListener) {
    noOp();
    if (this.stateListeners == null)
      this.stateListeners = new ArrayList();
    noOp();
    List localList1 = this.stateListeners;
    noOp();
    noOp();
    if (!localList1.contains(paramProgressListener)) {
      noOp();
      noOp();
      this.stateListeners.add(paramProgressListener);
    }
    if (this.state == 2) {
      int i = this.state;
      int j = this.totalCount;
      noOp();
      paramProgressListener.onProgress(i, j, -1, -1, null);
    } else {
      int i = this.state;
      int j = this.totalCount;
      BookTask locationBookTask = this.currentTask;
      noOp();
      noOp();
      int a = (int) locationBookTask.lastProgressBytes;
      noOp();
      noOp();
      int k = (int) this.currentTask.total;
      noOp();
      BookTask locationBookTask1 = this.currentTask;
      noOp();
      String str = locationBookTask1.fileName;
      noOp();
      paramProgressListener.onProgress(i, j, a, k, str);
    }
  }

  /**
   * Builds a bare instance with no listener attached, so the restored records load but no one is
   * notified.
   */
  private static void createInstance() {
    noOp();
    instance = new DownloadManager();
  }

  /**
   * Discards an active task together with its partial file, without touching finished records.
   */
  public static void cancelTask(BookTask paramBookTask) {
    if (instance != null) {
      DownloadManager localObject = instance;
      noOp();
      localObject.discardTask(paramBookTask);
    }
  }

  /**
   * Synchronized, so concurrent callers never get the same id. The value is read before it is
   * incremented, so the first id is 0.
   */
  private static synchronized int nextId() {
    return taskIdCounter++;
  }

  /**
   * Resumes a task that is neither running nor finished. The request continues from the current
   * partial-file length, which is read before execute.
   */
  private void startTask(BookTask paramBookTask) {
    if (paramBookTask != null && paramBookTask.state != 0 && paramBookTask.state != 3) {
      int k = paramBookTask.taskId;
      noOp();
      noOp();
      List localObject = paramBookTask.urls;
      int i = paramBookTask.urlIndex;
      noOp();
      String str2 = ((BookDetailItem) localObject.get(i)).url;
      noOp();
      noOp();
      paramBookTask.http = new HttpRequest(k, str2, this);
      noOp();
      configureRequest(paramBookTask.http);
      noOp();
      StringBuilder str = new StringBuilder(String.valueOf(paramBookTask.path));
      noOp();
      noOp();
      String str4 = AESUtils.decrypt("b84ca6bd0ad586b43b789d29d48fbe15");
      noOp();
      noOp();
      noOp();
      str.append(str4);
      noOp();
      noOp();
      paramBookTask.downloaded = fileLength(str.toString());
      HttpRequest localString = paramBookTask.http;
      noOp();
      localString.setStatus((int) paramBookTask.downloaded, true);
      noOp();
      noOp();
      HttpRequest locationHttpRequest2 = paramBookTask.http;
      noOp();
      noOp();
      StringBuilder str3 = new StringBuilder(String.valueOf(paramBookTask.path));
      noOp();
      noOp();
      str3.append(AESUtils.decrypt("b84ca6bd0ad586b43b789d29d48fbe15"));
      noOp();
      noOp();
      locationHttpRequest2.setTag(str3.toString());
      paramBookTask.state = 0;
      HttpRequestManager localHttpRequestManager = HttpRequestManager.getInstance();
      noOp();
      noOp();
      HttpRequest localHttpRequest2 = paramBookTask.http;
      noOp();
      noOp();
      localHttpRequestManager.execute(localHttpRequest2);
      noOp();
      postMessage(0, paramBookTask);
    }
  }

  /**
   * Counts tasks in state 0. Paused, queued and failed tasks are not counted.
   */
  private int countRunning() {
    noOp();
    Iterator localIterator = this.tasks.iterator();
    int i = 0;
    while (true) {
      noOp();
      if (!localIterator.hasNext())
        return i;
      noOp();
      if (((BookTask) localIterator.next()).state == 0)
        i++;
    }
  }

  /**
   * Fresh start: the partial file is deleted first, so the request writes from byte 0. retryCount
   * and urlIndex reset differently, though: retryCount returns to 0, but urlIndex is kept, so a
   * restart uses whichever URL was last selected.
   */
  private void reloadTask(BookTask paramBookTask) {
    if (paramBookTask != null && paramBookTask.state != 0 && paramBookTask.state != 3) {
      String localObject1 = paramBookTask.path;
      noOp();
      noOp();
      StringBuilder localStringBuilder = new StringBuilder(String.valueOf(localObject1));
      noOp();
      String str = AESUtils.decrypt("b84ca6bd0ad586b43b789d29d48fbe15");
      noOp();
      noOp();
      noOp();
      noOp();
      noOp();
      noOp();
      deleteFile(localStringBuilder.append(str).toString());
      paramBookTask.retryCount = 0;
      paramBookTask.downloaded = 0L;
      paramBookTask.lastNotifiedBytes = 0L;
      paramBookTask.lastProgressBytes = 0L;
      paramBookTask.total = 0L;
      paramBookTask.state = 0;
      int i = paramBookTask.taskId;
      noOp();
      List localList = paramBookTask.urls;
      int m = paramBookTask.urlIndex;
      noOp();
      BookDetailItem localBookDetailItem = (BookDetailItem) localList.get(m);
      noOp();
      noOp();
      String str2 = localBookDetailItem.url;
      noOp();
      noOp();
      paramBookTask.http = new HttpRequest(i, str2, this);
      configureRequest(paramBookTask.http);
      noOp();
      noOp();
      HttpRequest localObject2 = paramBookTask.http;
      noOp();
      StringBuilder localStringBuilder1 = new StringBuilder(String.valueOf(paramBookTask.path));
      noOp();
      String str3 = localStringBuilder1.append(AESUtils.decrypt("b84ca6bd0ad586b43b789d29d48fbe15")).toString();
      noOp();
      noOp();
      localObject2.setTag(str3);
      noOp();
      HttpRequestManager localHttpRequestManager = HttpRequestManager.getInstance();
      noOp();
      noOp();
      localHttpRequestManager.execute(paramBookTask.http);
      postMessage(0, paramBookTask);
    }
  }

  /**
   * Removes the task from the active list, deletes its temp file, and refreshes the status. It
   * also aborts a request that is still in progress.
   */
  private void discardTask(BookTask paramBookTask) {
    if (paramBookTask != null) {
      noOp();
      if (paramBookTask.http != null)
        paramBookTask.http.abort();
      List localList = this.tasks;
      noOp();
      localList.remove(paramBookTask);
      StringBuilder str = new StringBuilder(String.valueOf(paramBookTask.path));
      noOp();
      String str2 = AESUtils.decrypt("b84ca6bd0ad586b43b789d29d48fbe15");
      noOp();
      str.append(str2);
      noOp();
      String str3 = str.toString();
      noOp();
      deleteFile(str3);
      // The null task makes postMessage report the first remaining running task, or send what=2
      // when none remain.
      postMessage(0, null);
    }
  }

  /**
   * Progress callback: the request reports the bytes received so far (paramInt3), then the total
   * size (paramInt2, negative when unknown).
   */
  @Override
  public final void onEvent(int paramInt1, int paramInt3, int paramInt2) {
    // Cleared when neither progress threshold is met, which suppresses the handler message for
    // this callback.
    int shouldPost = 1;
    noOp();
    noOp();
    BookTask localBookTask = findTask(paramInt1);
    if (localBookTask != null && localBookTask.state != 3) {
      String str1 = localBookTask.http.getTag();
      noOp();
      noOp();
      String str4 = localBookTask.http.getTag();
      noOp();
      // The text before the tag's last '.' is treated as the current path. If it differs from path
      // ignoring case, path and fileName (the part after the last '/') are updated to match.
      int i = str4.lastIndexOf('.');
      noOp();
      String str2 = str1.substring(0, i);
      String str3 = localBookTask.path;
      noOp();
      if (!str3.equalsIgnoreCase(str2)) {
        localBookTask.path = str2;
        noOp();
        noOp();
        int j = str2.lastIndexOf('/') + 1;
        noOp();
        noOp();
        localBookTask.fileName = str2.substring(j);
      }
      long l1 = paramInt3;
      noOp();
      noOp();
      int shouldNotify;
      // The listener is notified when at least 1% of the total has arrived since the last notice.
      // With a total of 1,000,000 that means every 10,000 bytes. For a total of -1 the threshold
      // truncates to 0, so every callback notifies unless the count went backward.
      if (l1 - localBookTask.lastNotifiedBytes < paramInt2 / 100 && paramInt3 != paramInt2) {
        shouldNotify = 0;
      } else {
        localBookTask.lastNotifiedBytes = paramInt3;
        shouldNotify = 1;
      }
      // With a known total larger than the bytes received, a message is posted every 5%, which for
      // 1,000,000 is each 50,000 bytes. When the bytes received reach or pass a non-negative
      // total, this callback posts nothing. Completion is reported by the status callback instead.
      progress: {
        if (paramInt2 > paramInt3) {
          noOp();
          noOp();
          if (paramInt3 - localBookTask.lastProgressBytes >= paramInt2 / 20 || paramInt3 == paramInt2) {
            localBookTask.lastProgressBytes = paramInt3;
            break progress;
          }
        }
        // Unknown total size: report every 50 KB
        if (paramInt2 < 0 && paramInt3 - localBookTask.lastProgressBytes >= 51200L)
          localBookTask.lastProgressBytes = paramInt3;
        else
          shouldPost = 0;
      }
      // The counters are stored on every callback, even when nothing is posted or notified.
      localBookTask.downloaded = paramInt3;
      localBookTask.total = paramInt2;
      if (shouldPost != 0) {
        noOp();
        postMessage(0, localBookTask);
      }
      noOp();
      // Progress notices never reach the listener for a finished task, because the guard above
      // already skipped state 3.
      if (this.listener != null && shouldNotify != 0) {
        noOp();
        this.listener.onState(paramInt1);
      }
    }
  }

  /**
   * Final status callback. A 200 or 206 with a non-empty partial file counts as success. Any other
   * outcome for a running task goes to the retry path at the end.
   */
  @Override
  public final void onEvent(int paramInt1, int paramInt2, Object paramObject1, Object paramObject2) {
    noOp();
    noOp();
    BookTask localObject = findTask(paramInt1);
    if ((paramInt2 == 200 || paramInt2 == 206) && localObject != null && localObject.state != 3) {
      noOp();
      noOp();
      String str0 = localObject.http.getTag();
      noOp();
      String str1a = localObject.http.getTag();
      noOp();
      noOp();
      String str1 = str0.substring(0, str1a.lastIndexOf('.'));
      noOp();
      String str2 = localObject.path;
      noOp();
      noOp();
      if (!str2.equalsIgnoreCase(str1)) {
        localObject.path = str1;
        noOp();
        int j = str1.lastIndexOf('/') + 1;
        noOp();
        noOp();
        localObject.fileName = str1.substring(j);
      }
      StringBuilder str = new StringBuilder(String.valueOf(localObject.path));
      noOp();
      str.append(AESUtils.decrypt("b84ca6bd0ad586b43b789d29d48fbe15"));
      noOp();
      noOp();
      // total is set from the partial file's length on disk, not from the size the request
      // reported.
      localObject.total = fileLength(str.toString());
      noOp();
      noOp();
      // An empty or missing partial file skips the success branch. A running task then goes
      // through the same failure handling as a bad status.
      if (localObject.total > 0L) {
        noOp();
        String extension = PathParser.getExtension(localObject.fileName);
        noOp();
        noOp();
        if (extension.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt("8d464346f0b3fa70b5c1cd03258a495c3e553c8b5535bb392beeb1323549fa6babf41aa17e293c03c653331dbabef790")))) {
          localObject.type = 0;
        } else {
          String str6 = AESUtils.decrypt("fe75e763d8da92acec3a761aa9b8bc7fe286cc5905966bca59db9b6eeef26fd4ec1ca80a243a6268298779b700401dc6499c413bc19e35449f0ec0b46bf2e647933dd3acb0da22c921ef5242d6c49e9ef67f21b555c22db9800cc3cbe1ce025b19ed00b585b09836df2fed4584c042ba");
          noOp();
          noOp();
          str6 = AESUtils.decrypt(str6);
          noOp();
          noOp();
          str6 = AESUtils.decrypt(str6);
          noOp();
          noOp();
          if (extension.equalsIgnoreCase(str6)) {
            localObject.type = 3;
          } else {
            String str9 = AESUtils.decrypt("98dfc1e3162f77b9633f1b0a5e65118fb9e713d91a235601e458a4008d3969d6897a6d9fba32c25d69b9484222baed9bcafac5a352c5cc8472260f23d0873df68842998035d7e26601dc88a404a9abf619c9c71b5dd439164a71f74955ce434cdb794b8133bef7ebfe68a0fcd956db15");
            noOp();
            str9 = AESUtils.decrypt(str9);
            noOp();
            if (extension.equalsIgnoreCase(AESUtils.decrypt(str9))) {
              localObject.type = 1;
            } else {
              noOp();
              noOp();
              String str11 = AESUtils.decrypt("68d67a0c55dcf536b2332bd40844d916f04ff407c30f24e485a2aaecc7a4d06891d283e9dcee65a3ce821a8f325b0ed08505ab32c0cd682188193dfd6e2c99a1c14988601626929d71989ddab382bdfc3fa70e2008e65159a1c4a4ecc6cda01c075e22ed2dcedeb707529a59e7cce016");
              noOp();
              str11 = AESUtils.decrypt(str11);
              noOp();
              noOp();
              if (extension.equalsIgnoreCase(AESUtils.decrypt(str11)))
                localObject.type = 2;
            }
          }
        }
        // The task moves from the head of nothing to the head of completedTasks, so findTask no
        // longer sees its id, and later callbacks for it are ignored.
        this.tasks.remove(localObject);
        noOp();
        noOp();
        List localList2 = this.completedTasks;
        noOp();
        noOp();
        localList2.add(0, localObject);
        noOp();
        String finalPath = localObject.path;
        noOp();
        noOp();
        StringBuilder localStringBuilder = new StringBuilder(String.valueOf(localObject.path));
        noOp();
        String tempSuffix = AESUtils.decrypt("b84ca6bd0ad586b43b789d29d48fbe15");
        noOp();
        noOp();
        localStringBuilder.append(tempSuffix);
        noOp();
        noOp();
        String tempPath = localStringBuilder.toString();
        // The rename's boolean result is not checked, and the state becomes 3 either way.
        new File(tempPath).renameTo(new File(finalPath));
        localObject.state = 3;
        // A type-1 file goes through Decryptor.decryptFile. On a non-null result, the downloaded
        // file is deleted, path and fileName switch to the output, and type becomes 0. An
        // exception leaves the task as type 1 at the renamed path.
        if (localObject.type == 1) {
          try {
            String currentPath = localObject.path;
            noOp();
            String str3 = Decryptor.decryptFile(currentPath);
            if (str3 != null) {
              File localFile = new File(localObject.path);
              noOp();
              localFile.delete();
              localObject.path = str3;
              int m = str3.lastIndexOf('/');
              String newFileName;
              if (m == -1) {
                newFileName = null;
              } else {
                newFileName = str3.substring(m + 1);
              }
              localObject.fileName = newFileName;
              localObject.type = 0;
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        noOp();
        noOp();
        // The record is stored after any decryption, so it holds the final path and file name.
        BookmarkStore.addRecord(localObject.bookId, localObject.fileName, localObject.path,
            localObject.author, localObject.cover, localObject.publisher, localObject.total);
        postMessage(1, localObject);
        noOp();
        noOp();
        String cover = localObject.cover;
        String coverSource = null;
        noOp();
        noOp();
        AppEnvironment localAppEnvironment = AppEnvironment.getInstance();
        noOp();
        noOp();
        // The cover source is the cover name appended to a storage subfolder. It stays null when
        // external storage is unavailable, and then no copy is made.
        if (localAppEnvironment.storageAvailable) {
          noOp();
          noOp();
          String storagePath = AppEnvironment.getInstance().storagePath;
          noOp();
          noOp();
          StringBuilder localStringBuilder1 = new StringBuilder(String.valueOf(storagePath));
          String folder = AESUtils.decrypt(AESUtils.decrypt("af42cc1179dbebca0f2831483806b7e756fad8b377c0219acfbf73b561e4a631f22eaafe630aaa9eee61bfea79069e7afaf20bb6c32445442c882b82fc8d66b769a7319e59e8b1364c5277b98d5d3a10"));
          noOp();
          coverSource = localStringBuilder1.append(folder).toString();
          noOp();
          File localFile = new File(coverSource);
          if (!localFile.exists())
            localFile.mkdirs();
        }
        if (coverSource != null) {
          noOp();
          coverSource = new StringBuilder(String.valueOf(coverSource)).append(cover).toString();
          noOp();
          noOp();
        }
        String fileName = localObject.fileName;
        noOp();
        String coverName = localObject.cover;
        noOp();
        noOp();
        // The extension starts at the cover's first '.'. A missing cover or a cover name without a
        // dot gives an empty extension.
        int indexOf = localObject.cover == null ? -1 : localObject.cover.indexOf('.');
        noOp();
        noOp();
        String coverExtension = indexOf < 0 ? "" : coverName.substring(indexOf);
        String coverTarget = null;
        noOp();
        if (AppEnvironment.getInstance().storageAvailable) {
          noOp();
          noOp();
          String storagePath = AppEnvironment.getInstance().storagePath;
          noOp();
          StringBuilder localStringBuilder2 = new StringBuilder(String.valueOf(storagePath));
          noOp();
          noOp();
          String folder = AESUtils.decrypt(AESUtils.decrypt("b4daa6f53f98439cb7c8c5134cf65107dfc0f1bb7b4036fffe01e578d1ac8d87a8f8ed9e23a620bff7ebe9e3258b7d481342341003f0b04cef5a7b76423e16e40522074a4c4fe2c1c2439ea040082060"));
          noOp();
          coverTarget = localStringBuilder2.append(folder).toString();
          noOp();
          noOp();
          File localFile = new File(coverTarget);
          noOp();
          noOp();
          if (!localFile.exists()) {
            noOp();
            noOp();
            localFile.mkdirs();
          }
        }
        // Cover file name example: fileName "a.b" and cover "c.jpg" give the target folder + "a" +
        // a decrypted separator + "b" + ".jpg". This target is also passed to addBook.
        if (coverTarget != null) {
          int indexOf1 = fileName.indexOf('.');
          noOp();
          noOp();
          StringBuilder localStringBuilder3 = new StringBuilder(String.valueOf(coverTarget));
          noOp();
          noOp();
          localStringBuilder3.append(fileName.substring(0, indexOf1));
          noOp();
          noOp();
          localStringBuilder3.append(AESUtils.decrypt("23a99d1af5310423758323a67ba82e6c"));
          noOp();
          noOp();
          localStringBuilder3.append(fileName.substring(indexOf1 + 1));
          noOp();
          noOp();
          coverTarget = localStringBuilder3.append(coverExtension).toString();
        }
        noOp();
        noOp();
        // A failed copy deletes any partly written target. The path stays in coverTarget and is
        // still passed to addBook.
        if (coverSource != null && new File(coverSource).exists()) {
          try {
            noOp();
            FileList.copyFileTo(coverSource, coverTarget, true);
          } catch (Exception e2) {
            e2.printStackTrace();
            noOp();
            noOp();
            new File(coverTarget).delete();
          }
        }
        // Only types 0 and 3 are added to the shelf. A type-2 file, or a type-1 file that could
        // not be decrypted, is recorded but not shelved.
        if (localObject.type == 0 || localObject.type == 3) {
          String bookPath = localObject.path;
          noOp();
          int format = FileHelper.getFileType(localObject.path);
          noOp();
          noOp();
          long totalBytes = localObject.total;
          noOp();
          // The bookshelf is refreshed only when addBook returns Integer.MAX_VALUE.
          if (BookmarkStore.addBook(bookPath, format, 0.0, FileHelper.formatFileSize(totalBytes), coverTarget, false, false)
              == Integer.MAX_VALUE) {
            MyApplication localMyApplication = MyApplication.getInstance();
            localMyApplication.refreshBookshelf();
          }
        }
        noOp();
        noOp();
        // lastNotifiedBytes is set to total so that a progress notice afterwards reads as
        // complete. onState is called before onDone.
        if (this.listener != null) {
          noOp();
          noOp();
          localObject.lastNotifiedBytes = localObject.total;
          noOp();
          this.listener.onState(paramInt1);
          this.listener.onDone();
        }
        return;
      }
    }
    // Only a task still running is retried, so a paused or cancelled task stays as it is. Its path
    // is first resynced from the tag, and it is set to 2 so the start methods accept it.
    if (localObject != null && localObject.state == 0) {
      noOp();
      String keyValue = localObject.http.getTag();
      noOp();
      noOp();
      String tag = localObject.http.getTag();
      noOp();
      noOp();
      keyValue = keyValue.substring(0, tag.lastIndexOf('.'));
      if (!localObject.path.equalsIgnoreCase(keyValue)) {
        localObject.path = keyValue;
        noOp();
        noOp();
        int keyInt = keyValue.lastIndexOf('/') + 1;
        noOp();
        noOp();
        localObject.fileName = keyValue.substring(keyInt);
      }
      localObject.state = 2;
      // Each URL gets one first attempt and three resumed retries. For two URLs, the fourth
      // failure moves to URL 1 with retryCount reset, and the eighth failure gives up.
      if (localObject.retryCount < 3) {
        localObject.retryCount++;
        startDownload(paramInt1);
      } else {
        int keyInt = localObject.urlIndex;
        List keyvfList = localObject.urls;
        noOp();
        noOp();
        // Before the next URL starts from zero, the partial file is deleted, because bytes from
        // one URL are not resumed on another.
        if (keyInt < keyvfList.size() - 1) {
          noOp();
          noOp();
          StringBuilder orivalue = new StringBuilder(String.valueOf(localObject.path));
          noOp();
          noOp();
          String value2 = orivalue.append(AESUtils.decrypt("b84ca6bd0ad586b43b789d29d48fbe15")).toString();
          noOp();
          noOp();
          deleteFile(value2);
          localObject.urlIndex++;
          restartById(paramInt1);
        } else {
          // Giving up deletes the partial file, resets counters and URL selection, and leaves the
          // task in the active list at state 2, so it can be dispatched again later.
          noOp();
          noOp();
          StringBuilder orivalue = new StringBuilder(String.valueOf(localObject.path));
          noOp();
          String value2 = orivalue.append(AESUtils.decrypt("b84ca6bd0ad586b43b789d29d48fbe15")).toString();
          noOp();
          noOp();
          deleteFile(value2);
          localObject.retryCount = 0;
          localObject.urlIndex = 0;
          localObject.downloaded = 0L;
          localObject.lastProgressBytes = 0L;
          localObject.total = 0L;
          postMessage(0, null);
          noOp();
          if (this.listener != null) {
            noOp();
            noOp();
            this.listener.onDone();
          }
        }
      }
    }
  }
}
