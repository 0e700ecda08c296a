/*
 * Hosts a WebView that shows an HTML page fetched by the presenter and works as a two-way bridge:
 * script in the page calls the presenter through the object exposed as "Android", and the
 * presenter pushes payment results back by evaluating script in the page. The fragment also keeps
 * the activity fullscreen and in kiosk mode. Fullscreen is set on creation and again five seconds
 * after focus returns, and kiosk mode is on only between onResume and onPause. The presenter is
 * attached in onCreateView, listens for events between onStart and onStop, and is detached in
 * onDestroyView.
 */
package ru.evvitra.pos.ui.kiosk;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseFragment;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.ViewUtils;

import timber.log.Timber;

public class KioskFragment extends BaseFragment implements KioskMvpView, Runnable {
    // constants ==================================================================================
    private static final String KIOSK_PACKAGE = "ru.evvitra.pos";  // Имя пакета нашего приложения
    private static final String[] APP_PACKAGES = {KIOSK_PACKAGE};             // Массив с разрешёнными пакетами, для запуска

    // fields =====================================================================================
    @Inject
    KioskMvpPresenter<KioskMvpView> mPresenter;
    @Inject
    PreferencesHelper preferencesHelper;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Created at field initialisation, so it posts to the looper of the thread that builds the
     * fragment. The fragment itself is the posted Runnable, which lets removeCallbacks(this)
     * cancel any pending fullscreen task.
     */
    private Handler _handler = new Handler();

    /**
     * Создание фрагмента
     */

    public static KioskFragment newInstance(Bundle bundle) {
        // Storing the bundle as arguments lets the framework hand it back when it recreates the
        // fragment.
        KioskFragment fragment = new KioskFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_kiosk, container, false);

        // Fills mPresenter and preferencesHelper through a fragment subcomponent; without an
        // activity component both stay null, and the onAttach call below needs mPresenter.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        // Binds webView to the inflated layout; the base class keeps the unbinder.
        setUnBinder(ButterKnife.bind(this, rootView));

        mPresenter.onAttach(this);

        return rootView;
    }

    @Override
    protected void setUp(View view) {
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes the presenter to page script as window.Android. Only its @JavascriptInterface
        // methods are reachable. This must happen before onViewInitialized loads the page, so the
        // page finds the object.
        webView.addJavascriptInterface(mPresenter, "Android");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Page console output goes to the error log with its line number and source.
                Timber.e(consoleMessage.message() + " -- From line "
                        + consoleMessage.lineNumber() + " of "
                        + consoleMessage.sourceId());
                return super.onConsoleMessage(consoleMessage);
            }
        });
        // Starts the page fetch; the HTML comes back through showWebView.
        mPresenter.onViewInitialized();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fullscreen is applied to the activity here, before any view exists.
        setFullscreen();

        // Регистрируем system ui listener
        registerSystemUiVisibility();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //Снимаем регистрацию системного ui слушателя
        unregisterSystemUiVisibility();

        //Выходим из полноэкранного режима
        CommonUtils.exitActivityFullscreen(getActivity());
    }

    public void onWindowFocusChanged(boolean hasFocus) {

        if(hasFocus){
            //Если получили фокус, запускаем отложенную задачу выставления полноэкранного режима
            //если будут другие - отменяем запущеную
            _handler.removeCallbacks(this);
            _handler.postDelayed(this, 5000);
        }else{
            //Если потеряли фокус - снимаем ее с выполнения
            _handler.removeCallbacks(this);
        }
    }


    @Override
    public void onStop() {
        // Drops any pending fullscreen task so it cannot run while the fragment is stopped.
        _handler.removeCallbacks(this);
        mPresenter.onStop();
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        ViewUtils.enableKioskMode(true, getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        ViewUtils.enableKioskMode(false, getActivity());
    }

    public void run() {
        setFullscreen();

    }

    public void setFullscreen(){
        CommonUtils.setActivityFullscreen(getActivity());
    }

    @Override
    public void showWebView(String body) {
        // The API server is used as the base URL, so relative links in the fetched HTML resolve
        // against it.
        webView.loadDataWithBaseURL(preferencesHelper.getApiServer(), body, "text/html", "utf-8", null);
    }

    @Override
    public void sendPayStatus(String payStatusJson) {
        Timber.d("SendPayStatus: " + payStatusJson);
        // Gson turns the JSON text into a quoted, escaped script string literal, so the page
        // function gets a string, not an object. The page must define kiosk.$refs.main.$refs.cart;
        // the callback only logs the script result.
        webView.evaluateJavascript("kiosk.$refs.main.$refs.cart.onPayStatus(" + new Gson().toJson(payStatusJson) + ");", s -> Timber.d("SendPayStatus callback: " + s));
    }

    @Override
    public void sendPaySuccess(String orderJson) {
        Timber.d("SendPaySuccess: " + orderJson);
        webView.evaluateJavascript("kiosk.$refs.main.$refs.cart.onPaySuccess(" + new Gson().toJson(orderJson) + ");", s -> Timber.d("SendPaySuccess callback: " + s));
    }
}
