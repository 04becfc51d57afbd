/*
 * Robolectric tests that subclass the app's no-presenter base screens and record in a calls list
 * the order in which their hooks run. Screen covers an activity's title, view and data hooks,
 * event-bus delivery, two navigator routes and what the application starts when it comes up.
 * ListScreen and the ListA/ListB fragments cover list bases that request page 1 on setup and keep
 * what that page hands back. ListA and ListB share one abstract parent and differ only in which of
 * the two hook sets they override. Several checks idle the main looper before asserting, so that
 * work queued on it has run.
 */
package com.nordefen.pandaman.base

import android.os.Looper
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.nordefen.pandaman.R
import com.nordefen.pandaman.util.AppNavigator
import com.zenvonix.commonlib.base.EventBusHelper
import com.zenvonix.commonlib.event.EventMessage
import com.zenvonix.commonlib.model.Event
import com.zenvonix.commonlib.util.RuntimeTypeMarker
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The no-presenter base classes run their hooks in order, page their lists and get events; the app sets itself up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class BaseClassesTest {

    @RuntimeTypeMarker
    class Screen : BaseLoadNoPresenterActivity() {
        /**
         * Each hook appends its name, so the test compares the whole call order at once.
         */
        val calls = ArrayList<String>()
        /**
         * Holds the last event handed to onEventBusCome; it stays null until one arrives.
         */
        var event: Event<*>? = null
        override fun getActivityLayoutId() = R.layout.activity_splash
        override fun initMyTitle() { calls += "title" }
        override fun initView() { calls += "view" }
        override fun initData() { calls += "data" }
        /**
         * No loading frame is supplied; the nullable return type allows that.
         */
        override fun getFrameLoad(): FrameLayout4Loading? = null
        /**
         * The base handling runs first through super, and only then is the event stored for the
         * test to read.
         */
        override fun onEventBusCome(event: Event<*>?) { super.onEventBusCome(event); this.event = event }
    }

    /**
     * The adapter gives each row a blank View and binds nothing, because the tests only count
     * items; the count is read live from the list it was given.
     */
    class Rows(private val items: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The row view is built from the parent's context, so it belongs to the list's activity.
         */
        override fun onCreateViewHolder(parent: ViewGroup, type: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun getItemCount() = items.size
    }

    class ListScreen : BaseListNoMVPActivity<String>() {
        val calls = ArrayList<String>()
        /**
         * The same list is returned by getList and wrapped by the adapter, so rows the base adds
         * are the ones the adapter counts.
         */
        private val rows = ArrayList<String>()
        private val adapter = Rows(rows)
        override fun getLayoutId() = R.layout.search_result
        override fun initTitle() { calls += "title" }
        override fun initMyView() { calls += "view" }
        override fun initMyData() { calls += "data" }
        override fun getRecyclerView(): RecyclerView = findViewById(R.id.rvCustom)
        override fun getRecycleRefreshView(): SuperSwipeRefreshLayout = findViewById(R.id.refresh_content)
        override fun getLineManager() = LinearLayoutManager(mContext)
        override fun getList() = rows
        override fun getFrameLoad(): FrameLayout4Loading = findViewById(R.id.frame_load)
        override fun getAdapter(): RecyclerView.Adapter<*>? = adapter
        /**
         * Logs the page requested and then answers it with two rows and a total of 2; the test
         * expects "page 1" and a list of size 2 after setup.
         */
        override fun getData(curPage: Int, pageSize: Int) { calls += "page $curPage"; onTotalDataLoaded(arrayListOf("a", "b"), 2) }
    }

    /** The views, list and adapter both fragments below share. */
    abstract class ListFragment : BaseListNoMVPFragment<String>() {
        val calls = ArrayList<String>()
        protected val rows = ArrayList<String>()
        override fun getLayoutId() = R.layout.apple_tool
        /**
         * The non-null assertion throws if the hook runs before the fragment has a view, so these
         * lookups rely on being called after its layout is inflated.
         */
        override fun getRecyclerView(): RecyclerView = view!!.findViewById(R.id.rvCustom)
        override fun getList() = rows
        override fun getFrameLoad(): FrameLayout4Loading = view!!.findViewById(R.id.frame_load)
        /**
         * Each call builds a new Rows, but every instance reads the same rows list.
         */
        override fun getAdapter(): RecyclerView.Adapter<*>? = Rows(rows)
    }

    /** Overrides this class's hooks. */
    class ListA : ListFragment() {
        override fun getRecycleRefreshView(): SuperSwipeRefreshLayout = view!!.findViewById(R.id.refresh_content)
        override fun getLineManager() = LinearLayoutManager(mContext)
        override fun initMyView() { calls += "view" }
        override fun initMyData() { calls += "data" }
        /**
         * loadType is logged with the page, so the test can check that the first request is a
         * REFRESH.
         */
        override fun getData(curPage: Int, pageSize: Int) { calls += "page $curPage $loadType"; setTotalData(arrayListOf("x"), 1) }
    }

    /** Overrides BaseListFragment's hooks. */
    class ListB : ListFragment() {
        override fun getSwipeRefreshLayout(): SuperSwipeRefreshLayout = view!!.findViewById(R.id.refresh_content)
        override fun getLayoutManager() = LinearLayoutManager(activity)
        override fun initViews() { calls += "view" }
        override fun initData() { calls += "data" }
        /**
         * This variant answers through setDataList with no total, unlike ListA's setTotalData.
         */
        override fun requestPage(curPage: Int, pageSize: Int) { calls += "page $curPage"; setDataList(arrayListOf("y", "z")) }
    }

    @Test
    fun screenHooksEventsAndNavigation() {
        // setup() takes the activity through create, start and resume, which is when the base
        // calls the three hooks.
        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()
        assertEquals(listOf("title", "view", "data"), screen.calls)

        // The event is posted and then delivered only once the main looper is idled; the handler
        // keeps its code 4101 and data "1".
        EventBusHelper.postEvent(EventMessage(4101, "1"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4101, screen.event!!.code)
        assertEquals("1", screen.event!!.data)

        // The -1 default lets the extra check tell a missing "type" apart from the 0 that was
        // passed.
        AppNavigator.openLogin(screen, 0)
        val login = shadowOf(screen).nextStartedActivity
        assertEquals("com.nordefen.pandaman.view.mine.activity.LoginActivity", login.component!!.className)
        assertEquals(0, login.getIntExtra("type", -1))
        // With "6" as the second argument the navigator opens the evaluating detail screen and
        // carries "42" as GO_ID.
        AppNavigator.Navigator.navigate(screen, "6", "42", false)
        val detail = shadowOf(screen).nextStartedActivity
        assertEquals("com.nordefen.pandaman.view.review.activity.EvaluatingDetail", detail.component!!.className)
        assertEquals("42", detail.getStringExtra("GO_ID"))

        // These two checks run against the application instance that Robolectric created from the
        // Config annotation, which has already started the preload service.
        assertNotNull(MyApplication.getInstance().api)
        assertEquals("com.zenvonix.wt.projectbaselib.util.PreLoadX5Service",
                shadowOf(MyApplication.currentInstance).nextStartedService.component!!.className)
    }

    @Test
    fun listScreenPages() {
        val screen = Robolectric.buildActivity(ListScreen::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Unlike Screen, the list screen's data hook runs before title and view, and the first
        // page is requested last.
        assertEquals(listOf("data", "title", "view", "page 1"), screen.calls)
        assertEquals(2, screen.list.size)
    }

    @Test
    fun listFragmentsTakeEitherHookSet() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val a = ListA()
        val b = ListB()
        // commitNow attaches both fragments synchronously, and the following idle lets their first
        // page requests finish.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, a).add(android.R.id.content, b).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("data", "view", "page 1 REFRESH"), a.calls)
        assertEquals(listOf("x"), a.list)
        assertEquals(listOf("data", "view", "page 1"), b.calls)
        assertEquals(listOf("y", "z"), b.list)
    }
}
