package com.umeng.fb;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.fenneLin.R;

import com.umeng.fb.payload.FeedbackStore;
import com.umeng.fb.server.FeedbackServer;
import com.umeng.fb.sync.ReportTask;
import com.umeng.fb.ui.FeedbackConversation;
import com.umeng.fb.ui.FeedbackConversations;
import com.umeng.fb.ui.SendFeedback;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Feedback: a feedback that was sent shows in the list of conversations, and a developer's reply
 * stored on the server comes into that conversation. The feedback is built here in the form
 * RequestBuilder gives it: RequestBuilder dates it with a hidden date pattern, which the
 * AESUtils stand-in leaves unusable. The screens are created but not shown: their rows look up
 * their layouts by hidden names, which stay hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    static final String ID = AESUtils.decrypt("5bacf8b625e67576c5d5a2cf7961ed16");
    FeedbackServer server;

    @Before
    public void startServer() throws Exception {
        server = new FeedbackServer(0);
        FeedbackConfig.server = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    JSONObject feedback(String text) throws Exception {
        return new JSONObject().put(ID, "RP" + text.hashCode()).put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("462b06fbf9ffc5f7e2c4b283767712006378d8c86005085df817a208b10b85cd18bec6e8e127454190c08d01f0e5fb873176bab315930c5e63218fdaf73d3858553e817d4d026a4aaef8b6156470222d367f7a96a75e037e938570d3dc27c1f3fc9a2bbafb8013ec805dc3da55bdc8e6"))), text);
    }

    @Test
    public void sentFeedbackShowsInTheListAndItsReplyComesIn() throws Exception {
        Activity about = Robolectric.buildActivity(Activity.class).setup().get();
        JSONObject record = feedback("The pages turn too slowly");
        FeedbackStore.saveWithMeta(about, record);
        new ReportTask(record, about).run();

        FeedbackConversations list = Robolectric.buildActivity(FeedbackConversations.class).create().get();
        ListView threads = list.getListView();
        assertEquals(1, threads.getAdapter().getCount());
        f thread = (f) ((com.umeng.fb.ui.FeedbackConversationAdapter) threads.getAdapter()).getConversation(0);
        assertEquals("The pages turn too slowly", thread.d_3.a());
        assertEquals(d.c, thread.d_3.f);

        server.reply(thread.c, "Fixed in the next version");
        new com.umeng.fb.a.e(about, null).run();
        Intent open = new Intent(about, FeedbackConversation.class).putExtra(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b98dff1e23efa1f605eab02b7a19c44305469ba983c40b71c00aa63a9f1d33c87760bd90ba3a01893b87c02e61f84b78692218a1d425db96aa676847caab4590c32b8f6381d8e984ba8a7c386ca3275e2d00ac6ccf2e780cad042146335c2b4c2894a66b8178630c409caaf6b0613aa2"))), thread.c);
        FeedbackConversation chat = Robolectric.buildActivity(FeedbackConversation.class, open).create().get();
        assertEquals(2, chat.getListAdapter().getCount());
        c_2 reply = FeedbackStore.loadConversation(about, thread.c).e;
        assertEquals("Fixed in the next version", reply.a());
        assertEquals(e.c, reply.e_2);
    }

    @Test
    public void feedbackTheServerDidNotTakeOpensToBeSentAgain() throws Exception {
        server.stop();
        Activity about = Robolectric.buildActivity(Activity.class).setup().get();
        JSONObject record = feedback("Bookmarks vanish");
        FeedbackStore.saveWithMeta(about, record);
        new ReportTask(record, about).run();

        FeedbackConversations list = Robolectric.buildActivity(FeedbackConversations.class).create().get();
        f thread = ((com.umeng.fb.ui.FeedbackConversationAdapter) list.getListView().getAdapter()).getConversation(0);
        assertEquals(d.b, thread.d_3.f);
        assertEquals(g.b, thread.b);
        list.getListView().performItemClick(null, 0, 0);
        Intent resend = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(SendFeedback.class.getName(), resend.getComponent().getClassName());
        SendFeedback send = Robolectric.buildActivity(SendFeedback.class, resend).create().get();
        assertEquals("Bookmarks vanish", ((EditText) send.findViewById(R.id.umeng_fb_content)).getText().toString());
    }
}
