/*
 * Bottom sheet that displays one CRPT document: a list of title and text rows plus the raw body,
 * pretty-printed as JSON when it parses. It receives the document as a Serializable argument, gets
 * its presenter through the activity's Dagger component and hands the document to the presenter
 * before attaching. The presenter then calls back through the view interface to render the
 * document, toggle the repeat button and the toolbar stop-sending menu, and close the sheet.
 */
package ru.evvitra.pos.ui.crpt.documents.card;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.LocalDate;

import ru.evvitra.core.data.bo.marking.CrptDocument;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.ui.crpt.documents.printer.BaseCrptDocumentPrinter;
import ru.evvitra.pos.ui.crpt.documents.printer.ConnectTapDocumentPrinter;
import ru.evvitra.pos.ui.crpt.documents.printer.CrptDocumentCardLine;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.SoundUtils;
import ru.evvitra.pos.utils.etc.LocalDateSerializer;

import timber.log.Timber;

public class CrptDocumentCardFragment extends BaseBottomSheetFragment implements CrptDocumentCardMvpView {

    /**
     * Bundle key under which callers must store the CrptDocument as a Serializable before calling
     * newInstance.
     */
    public static final String CRPT_DOCUMENT_EXTRA = "CRPT_DOCUMENT";

    @Inject
    CrptDocumentCardMvpPresenter<CrptDocumentCardMvpView> mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.document_body)
    TextView documentBody;

    @BindView(R.id.lines_container)
    ViewGroup linesContainer;

    @BindView(R.id.button_repeat)
    Button buttonRepeat;

    /**
     * The caller's bundle is used as the fragment arguments, so it must already hold
     * CRPT_DOCUMENT_EXTRA.
     */
    public static CrptDocumentCardFragment newInstance(Bundle args) {
        CrptDocumentCardFragment fragment = new CrptDocumentCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.button_cancel)
    public void onButtonCancelClick() {
        SoundUtils.beep();
        mPresenter.onButtonCancelClick();
    }

    @OnClick(R.id.button_repeat)
    public void onButtonRepeatClick() {
        SoundUtils.beep();
        mPresenter.onButtonRepeatClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_crpt_document_card, container, false);

        // Injection runs only when the activity supplies a component; mPresenter is used right
        // after, so a component is expected here.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.plusFragmentComponent(new FragmentModule(this))
                    .inject(this);
        }

        // Binding must follow inflation, because it looks up toolbar, body, container and buttons
        // in the inflated view.
        setUnBinder(ButterKnife.bind(this, view));

        // The document is set before onAttach so the presenter already holds it when it later
        // renders the view.
        mPresenter.setCrptDocument((CrptDocument) getArguments().getSerializable(CRPT_DOCUMENT_EXTRA));
        mPresenter.onAttach(this);

        return view;
    }

    @Override
    protected void setUp(View view) {

        // Returning false reports the click as not consumed; the presenter decides what the item
        // id means.
        toolbar.setOnMenuItemClickListener(item -> {
            SoundUtils.beep();
            mPresenter.onMenuItemClick(item.getItemId());
            return false;
        });

        // Asks the presenter to push the document and the button visibility back through the view
        // interface.
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // Detaching before super keeps the presenter from calling a view whose bindings are being
        // torn down.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        dismiss();
    }

    @Override
    public void showDocument(CrptDocument crptDocument) {

        var context = getContext();
        // A local Gson with pretty printing and a LocalDate adapter, built on each call and used
        // for display only.
        var jsonBuilder = new GsonBuilder()
                .registerTypeAdapter(LocalDate.class, new LocalDateSerializer())
                .setPrettyPrinting();
        var gson = jsonBuilder.create();

        BaseCrptDocumentPrinter printer;
        // CONNECT_TAP documents get a dedicated printer that also receives the Gson; every other
        // type uses the base printer.
        switch (crptDocument.type) {
            case CONNECT_TAP: {
                printer = new ConnectTapDocumentPrinter(context, gson);
                break;
            }

            default: {
                printer = new BaseCrptDocumentPrinter(context);
                break;
            }
        }

        List<CrptDocumentCardLine> lines = printer.createLines(crptDocument);

        for (CrptDocumentCardLine line : lines) {
            // Inflated with attachToRoot false so it gets the container's layout params, then
            // added explicitly below; rows append to whatever the container already holds.
            View lineView = LayoutInflater.from(context).inflate( R.layout.crpt_document_card_line_item, linesContainer, false);

            var title = (TextView) lineView.findViewById(R.id.title);
            var text = (TextView) lineView.findViewById(R.id.text);

            title.setText(line.title);
            text.setText(line.text);
            text.setTextColor(line.color);

            linesContainer.addView(lineView);
        }

        // The body is parsed and re-serialized so a compact string such as {"a":1} shows as
        // indented multi-line JSON.
        try {
            JsonElement jsonDocumentElement = gson.toJsonTree(JsonParser.parseString(crptDocument.body));
            String jsonDocument = gson.toJson(jsonDocumentElement);
            documentBody.setText(jsonDocument);
        } catch (Exception err) {
            Timber.e(err);
            documentBody.setText(crptDocument.body);
        }
    }

    @Override
    public void showRepeatButton(boolean isShow) {
        // GONE rather than INVISIBLE so the hidden button takes no layout space.
        buttonRepeat.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showForceStopSendingDialog() {
        // Only the OK action reaches the presenter; cancel is passed a null callback, so it just
        // closes the dialog.
        CommonUtils.showOkCancelDialog(getActivity(), "Вы действительно хотите прервать отправку?", "",
            getString(R.string.action_ok), getString(R.string.cancel_action),
            () -> {
                mPresenter.onForceStopSendingDialogOkClick();
            },
            null);
    }

    @Override
    public void showForceStopSendingButton(boolean isShow) {
        // The menu is cleared first, so false removes it and each true call leaves a single copy.
        toolbar.getMenu().clear();
        if (isShow) {
            toolbar.inflateMenu(R.menu.crpt_card_menu);
        }
    }
}
