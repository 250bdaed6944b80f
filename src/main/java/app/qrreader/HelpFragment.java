/*
 * Builds the help screen. w inflates fragment_help, checks that every required view is present and
 * packs the ones used later into a HelpFragmentBinding. G then reads that binding to set the
 * header title, attach the insets and click listeners, and fill the screen. It creates four
 * TutorialItem pages, each a GIF plus Portuguese text, for a ViewPager with a dots indicator, and
 * two FaqAdapter lists (nine DUA questions and eleven app questions), each in its own vertically
 * laid-out RecyclerView. The binding is the state shared across these steps: G assumes w has
 * already set it, and x clears it.
 */
package app.qrreader;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import java.util.ArrayList;

import databinding.HelpFragmentBinding;
import databinding.FragHeaderBinding;
import app.help.FaqAdapter;
import app.tutorial.TutorialPagerAdapter;
import app.help.FaqItem;
import app.tutorial.TutorialItem;
import l5.ViewUtils;
import y0.s_2;

import androidx.core.view.ViewCompat;

import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.AppCompatDelegate;

import pl.droidsonroids.gif.GifDrawable;

/**
 * The fragment hands itself to InsetsListener and to three ClickListener instances. It keeps the
 * binding, adapters and tutorial list in public fields, so those classes can reach its state
 * directly.
 */
public final class HelpFragment extends s_2 {
    /**
     * Set only when w finds every required view. It stays null if w throws and is set back to null
     * in x, so it is usable only between those two calls.
     */
    public HelpFragmentBinding binding;
    /**
     * Pager adapter over tutorials, created in G with the hosting activity; it is the adapter the
     * dots indicator follows.
     */
    public TutorialPagerAdapter tutorialAdapter;
    /**
     * Adapter for the nine general DUA questions shown in duaInformationList.
     */
    public FaqAdapter faqAdapter;
    /**
     * Adapter for the eleven questions about the app shown in duaAppInformationList. It is a
     * separate FaqAdapter instance, so the two lists hold independent data.
     */
    public FaqAdapter appFaqAdapter;

    /**
     * Raw ArrayList holding the four TutorialItem pages in display order; it is built in G and
     * passed as is to tutorialAdapter.
     */
    public ArrayList tutorials;

    public boolean duaFaqExpanded;
    public boolean appFaqExpanded;

    public HelpFragment() {
    }

    // Inflate the layout
    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {

        // attachToRoot is false, so the inflated tree is returned rather than added to container.
        // Its root must be a ConstraintLayout for the cast made when the binding is built.
        View root2 = inflater.inflate(incm.com.leitor.dua.R.layout.fragment_help, container, false);
        // i always holds the id of the view about to be looked up, so when a lookup returns null
        // and the nesting falls through, i names the first missing view. Example: if dotsIndicator
        // is absent, i is R.id.dotsIndicator and the exception reports that resource name.
        int i = incm.com.leitor.dua.R.id.ScrollView01;
        NestedScrollView scrollView = (NestedScrollView) ViewUtils.findViewById(root2, incm.com.leitor.dua.R.id.ScrollView01);
        if (scrollView != null) {
            i = incm.com.leitor.dua.R.id.dotsIndicator;
            SpringDotsIndicator dotsIndicator = (SpringDotsIndicator) ViewUtils.findViewById(root2, incm.com.leitor.dua.R.id.dotsIndicator);
            if (dotsIndicator != null) {
                i = incm.com.leitor.dua.R.id.duaAppArrow;
                ImageView duaAppArrow = (ImageView) ViewUtils.findViewById(root2, incm.com.leitor.dua.R.id.duaAppArrow);
                if (duaAppArrow != null) {
                    i = incm.com.leitor.dua.R.id.duaAppInformationList;
                    RecyclerView duaAppInformationList = (RecyclerView) ViewUtils.findViewById(root2, incm.com.leitor.dua.R.id.duaAppInformationList);
                    if (duaAppInformationList != null) {
                        i = incm.com.leitor.dua.R.id.duaArrow;
                        ImageView duaArrow = (ImageView) ViewUtils.findViewById(root2, incm.com.leitor.dua.R.id.duaArrow);
                        if (duaArrow != null) {
                            i = incm.com.leitor.dua.R.id.duaInformationList;
                            RecyclerView duaInformationList = (RecyclerView) ViewUtils.findViewById(root2, incm.com.leitor.dua.R.id.duaInformationList);
                            if (duaInformationList != null) {
                                i = incm.com.leitor.dua.R.id.firstLayout;
                                LinearLayout firstLayout = (LinearLayout) ViewUtils.findViewById(root2, incm.com.leitor.dua.R.id.firstLayout);
                                if (firstLayout != null) {
                                    i = incm.com.leitor.dua.R.id.frag_header;
                                    View fragHeaderView = ViewUtils.findViewById(root2, incm.com.leitor.dua.R.id.frag_header);
                                    if (fragHeaderView != null) {
                                        // The header is an included layout bound separately with
                                        // FragHeaderBinding, so its title, root and backButton can
                                        // be reached through binding.header in G.
                                        FragHeaderBinding header = FragHeaderBinding.bind(fragHeaderView);
                                        i = incm.com.leitor.dua.R.id.textView;
                                        TextView textView = (TextView) ViewUtils.findViewById(root2, incm.com.leitor.dua.R.id.textView);
                                        if (textView != null) {
                                            i = incm.com.leitor.dua.R.id.textView3;
                                            TextView textView3 = (TextView) ViewUtils.findViewById(root2, incm.com.leitor.dua.R.id.textView3);
                                            if (textView3 != null) {
                                                i = incm.com.leitor.dua.R.id.viewPagerMain;
                                                ViewPager viewPagerMain = (ViewPager) ViewUtils.findViewById(root2, incm.com.leitor.dua.R.id.viewPagerMain);
                                                if (viewPagerMain != null) {
                                                    // Only the root, the header binding and six views
                                                    // are kept. scrollView, firstLayout, textView and
                                                    // textView3 are checked for presence but not stored,
                                                    // yet removing any of them from the layout still
                                                    // makes inflation fail here.
                                                    this.binding = new HelpFragmentBinding((ConstraintLayout) root2, dotsIndicator, duaAppArrow, duaAppInformationList, duaArrow, duaInformationList, header, viewPagerMain);
                                                    return (View) root2;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the lookups returned null. getResourceName turns the numeric id
        // in i into its package:type/entry form for the message.
        String resourceName = root2.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Set up the views
    @Override
    public void G(View view) {

        // This sets the app-wide default night mode through AppCompatDelegate, not just this
        // screen's, so AppCompat activities use the light theme from here on.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // G reads every view through this.binding without null checks, so it relies on w having
        // completed successfully first.
        HelpFragmentBinding viewBinding = this.binding;
        TextView title = (TextView) ((FragHeaderBinding) viewBinding.header).title;
        // The header title comes from the title_help string id passed to m.
        title.setText(m(incm.com.leitor.dua.R.string.title_help));

        viewBinding = this.binding;
        ConstraintLayout root = (ConstraintLayout) ((FragHeaderBinding) viewBinding.header).root;
        // The header root gets an InsetsListener built with 0 and this fragment; InfoFragment
        // passes 1 to the same class instead.
        ViewCompat.setOnApplyWindowInsetsListener(root, new InsetsListener(0, this));

        // Back arrow click listener
        viewBinding = this.binding;
        ImageView backButton = (ImageView) ((FragHeaderBinding) viewBinding.header).backButton;
        // The same ClickListener class is reused with 0 here, 1 for the app arrow and 2 for the
        // DUA arrow, and always receives this fragment as its first argument.
        ClickListener listener = new ClickListener(this, 0);
        backButton.setOnClickListener(listener);

        // Load tutorial items
        Resources res1 = l();
        // Each tutorial page pairs a GifDrawable, decoded from a drawable resource through the
        // Resources returned by l(), with its caption. The four pages are built the same way and
        // differ only in resource id and text.
        GifDrawable gif1 = new GifDrawable(res1, incm.com.leitor.dua.R.drawable.gif1);

        String content1 = "O DUA mudou de formato."
                + "O novo Cartão DUA contém no verso um código UniQode® no formato de um telemóvel,que pode ser lido pela DUApp.";
        TutorialItem tutorial1 = new TutorialItem();
        tutorial1.text = content1;
        tutorial1.gif = gif1;

        Resources res2 = l();
        GifDrawable gif2 = new GifDrawable(res2, incm.com.leitor.dua.R.drawable.tutorial_1_triptico);

        String content2 = "O DUA em suporte papel continua válido."
                + "No verso contém um QR Code que também pode ser lido pela DUApp.";
        TutorialItem tutorial2 = new TutorialItem();
        tutorial2.text = content2;
        tutorial2.gif = gif2;

        Resources res3 = l();
        GifDrawable gif3 = new GifDrawable(res3, incm.com.leitor.dua.R.drawable.tutorial_3_flash);

        String content3 = "Para ler o UniQode® ou o QR Code, aponte a câmara para o código. Evite brilhos, sombras e reflexos."
                + "Se estiver num local pouco iluminado, active o flash no leitor.";
        TutorialItem tutorial3 = new TutorialItem();
        tutorial3.text = content3;
        tutorial3.gif = gif3;

        Resources res4 = l();
        GifDrawable gif4 = new GifDrawable(res4, incm.com.leitor.dua.R.drawable.gif3);

        String content4 = "A DUApp irá ler o UniQode® ou o QR Code e exibir as informações do documento com as respetivas legendas e organizadas tematicamente.";
        TutorialItem tutorial4 = new TutorialItem();
        tutorial4.text = content4;
        tutorial4.gif = gif4;

        // Array order is page order: tutorial1 is the first page the pager shows and tutorial4 the
        // last. A new page has to be added here as well as built above.
        this.tutorials = ViewUtils.arrayListOf(new TutorialItem[]{
                tutorial1,
                tutorial2,
                tutorial3,
                tutorial4
        });

        // The pager adapter takes the FragmentActivity returned by K() together with the tutorial
        // list.
        FragmentActivity requireActivity = K();
        ArrayList tutorialList = this.tutorials;

        this.tutorialAdapter = new TutorialPagerAdapter(requireActivity, tutorialList);

        // The dots indicator is wired after the pager has its adapter, so it can take its dot
        // count from that adapter: four dots for four tutorials.
        viewBinding = this.binding;
        ((ViewPager) viewBinding.viewPagerMain).setAdapter(this.tutorialAdapter);

        // Dots indicator setup
        viewBinding = this.binding;
        ((SpringDotsIndicator) viewBinding.dotsIndicator)
                .setViewPager((ViewPager) this.binding.viewPagerMain);

        // FAQ list setup
        viewBinding = this.binding;
        // The LinearLayoutManager is built from the Context that L() returns and defaults to
        // vertical, so the questions stack one under another.
        L();
        ((RecyclerView) viewBinding.duaInformationList).setLayoutManager(new LinearLayoutManager(L()));

        // Each FaqItem takes the question first and the answer second. The answers format bullets
        // as a bullet character and a tab, with newline separators.
        FaqItem faq1 = new FaqItem(
                "O que é o Documento Único Automóvel (DUA)?",
                "•\tDocumento que identifica um veículo\n"
                        + "•\tPermite circular no território nacional e nos países da União Europeia\n"
                        + "•\tTem informações sobre: marca, modelo, matrícula e outras caraterísticas\n"
                        + "•\tEstá visível o nome e morada do titular"
        );

        FaqItem faq2 = new FaqItem(
                "Quando é emitido o DUA? ",
                "É emitido sempre que muda a situação do veículo, nomeadamente: \n\n"
                        + "•\tRegisto inicial de propriedade do veículo\n"
                        + "•\tRegisto de transferência de propriedade\n"
                        + "•\tAlteração de morada ou sede do titular\n"
                        + "•\tAlteração das caraterísticas do veículo (ex.: cor)"
        );

        FaqItem faq3 = new FaqItem(
                "Posso pedir uma 2ª via do DUA? ",
                "Sim, em caso de perda, roubo ou cartão ilegível/danificado."
        );

        // Unlike its neighbours, this answer comes from the first_url string resource, read
        // through the Resources that l() returns.
        String resUrl = l().getString(incm.com.leitor.dua.R.string.first_url);
        FaqItem faq4 = new FaqItem(
                "Como pedir o DUA? ",
                resUrl
        );

        FaqItem faq5 = new FaqItem(
                "Quem pode pedir?",
                "• Proprietário/Titular do certificado de matrícula/DUA ou;\n"
                        + "• O seu representante legal (advogado, solicitador, notário ou procurador, com procuração com poderes especiais para o efeito)."
        );

        FaqItem faq6 = new FaqItem(
                "Quanto custa?",
                "Pedir Segunda via:\n"
                        + "•\tInternet: 30,00€.\n"
                        + "•\tPresencialmente: 30,00€."
        );

        FaqItem faq7 = new FaqItem(
                "É obrigatório pedir o novo DUA?",
                "Não. Os restantes suportes continuam válidos."
        );

        FaqItem faq8 = new FaqItem(
                "Que informação está visível no DUA em formato cartão?",
                "•\tNúmero e data de emissão do certificado.\n"
                        + "•\tA matrícula.\n"
                        + "•\tMarca.\n"
                        + "•\tModelo.\n"
                        + "•\tDenominação comercial do veículo.\n"
                        + "•\tNúmero de quadro.\n"
                        + "•\tOutras caraterísticas.\n"
                        + "•\tNome e morada do titular do veículo.\n"
                        + "•\tNome e morada do utilizador não proprietário do veículo.\n"
                        + "•\tAnotações especiais.\n"
        );

        // The intro sentence is kept in its own variable and placed before the two bullet points,
        // with blank lines between them.
        String content9 = "O QR Code pode ser lido de duas formas:";
        FaqItem faq9 = new FaqItem(
                "No DUA em papel para que serve o QR Code? ",
                content9 + " \n\n• Através da DUApp, que descodifica e apresenta a informação do documento ou;.  \n\n"
                        + "• Através de um outro leitor QR Code que lhe permite aceder à informação do documento em formato XML. "
        );

        // These nine items become the list rows from top to bottom, in this order.
        this.faqAdapter = new FaqAdapter(
                ViewUtils.arrayListOf(new FaqItem[]{faq1, faq2, faq3, faq4, faq5, faq6, faq7, faq8, faq9})
        );

        // This runs before the adapter is attached to its list.
        faqAdapter.notifyDataSetChanged();
        // Attaching the adapter to duaInformationList is what makes the nine rows appear; the
        // layout manager was set earlier.
        viewBinding = this.binding;
        RecyclerView duaListView = (RecyclerView) viewBinding.duaInformationList;
        FaqAdapter adapterFaqs = this.faqAdapter;
        duaListView.setAdapter(adapterFaqs);

        viewBinding = this.binding;
        // The second list gets the same vertical layout, built from L() again.
        L();
        ((RecyclerView) viewBinding.duaAppInformationList)
                .setLayoutManager(new LinearLayoutManager(L()));

        // The first three app answers come from the string resources apps_stores, apps_stores_2
        // and apps_stores_3; the remaining eight are inline text.
        String appStoresTxt = l().getString(incm.com.leitor.dua.R.string.apps_stores);
        FaqItem appFaq1 = new FaqItem(
                "Como posso confirmar a informação registada e que não está visível no cartão?",
                appStoresTxt
        );

        String appStores2Txt = l().getString(incm.com.leitor.dua.R.string.apps_stores_2);
        FaqItem appFaq2 = new FaqItem(
                "Como posso obter a APP para ler o UniQode®?",
                appStores2Txt
        );

        String appStores3Txt = l().getString(incm.com.leitor.dua.R.string.apps_stores_3);
        FaqItem appFaq3 = new FaqItem(
                "No DUA em cartão para que serve o QR Code?",
                appStores3Txt
        );

        FaqItem appFaq4 = new FaqItem(
                "Como se utiliza a APP para ler o UniQode®?",
                "Para ler a informação contida no UniQode® é necessário abrir a App e apontar o telemóvel para o código existente no verso do DUA. A App descodifica e apresenta a informação do documento. "
        );

        FaqItem appFaq5 = new FaqItem(
                "Não estou a conseguir ler o UniQode®. O que pode estar a acontecer?",
                "Para que a App efetue a leitura do UniQode® com sucesso recomenda-se a utilização num local bem iluminado, evitar brilhos e sombras sobre o UniQode, e garantir que está devidamente enquadrado e esteja focado."
        );

        FaqItem appFaq6 = new FaqItem(
                "Ativei o flash e não estou a conseguir ler o UniQode®. O que pode estar a acontecer?",
                "A luz do flash pode estar a criar reflexos no documento. Posicione o telemóvel de modo a que o flash não provoque reflexos nem sombras sobre o documento."
        );

        FaqItem appFaq7 = new FaqItem(
                "A aplicação DUApp substitui o cartão físico?",
                "Não. A aplicação DUApp serve apenas para ler todos os dados constantes do certificado de matrícula (visíveis e não visíveis no cartão) e validar que os dados estão corretos."
        );

        FaqItem appFaq8 = new FaqItem(
                "Para que serve a aplicação DUApp?  ",
                "A aplicação DUApp permite descodificar e apresentar a informação do DUA cartão e do DUA papel, através dos respetivos leitores, bem com exportar a informação em XML: \n\n• DUA Cartão –apontar o telemóvel para o UniQode® existente no verso do documento. \n\n• DUA Papel - apontar o telemóvel para o QR Code existente no verso. "
        );

        FaqItem appFaq9 = new FaqItem(
                "Para que serve a funcionalidades “Filtrar Lista”? ",
                "A opção “Filtrar Lista” permite apresentar apenas os campos do documento que contêm informação. Quando seleciona esta opção os campos sem informação são escondidos (campos com valor “X”)"
        );

        FaqItem appFaq10 = new FaqItem(
                "Para que serve a funcionalidades  “Mostrar”?  ",
                "A opção “Mostrar” permite gerar um QR Code que pode ser lido por leitores específicos. A leitura do QRCode permite aceder à informação do documento em formato XML."
        );

        FaqItem appFaq11 = new FaqItem(
                "Para que serve a funcionalidades “Exportar”? ",
                "A opção “Exportar” permite exportar toda a informação do seu DUA para um documento do tipo XML. "
        );

        // The eleven app questions, in row order.
        this.appFaqAdapter = new FaqAdapter(
                ViewUtils.arrayListOf(new FaqItem[]{appFaq1, appFaq2, appFaq3, appFaq4, appFaq5, appFaq6, appFaq7, appFaq8, appFaq9, appFaq10, appFaq11})
        );

        appFaqAdapter.notifyDataSetChanged();

        // duaAppInformationList shows appFaqAdapter while duaInformationList shows faqAdapter, so
        // swapping the two adapters would swap the sections' contents.
        viewBinding = this.binding;
        RecyclerView appListView = (RecyclerView) viewBinding.duaAppInformationList;
        FaqAdapter adapter2Faqs = this.appFaqAdapter;
        appListView.setAdapter(adapter2Faqs);

        viewBinding = this.binding;
        ImageView appArrow = (ImageView) viewBinding.duaAppArrow;
        // Selector 1 goes with the app FAQ arrow.
        ClickListener appArrowListener = new ClickListener(this, 1);
        appArrow.setOnClickListener(appArrowListener);

        viewBinding = this.binding;
        ImageView duaArrow = (ImageView) viewBinding.duaArrow;
        // Selector 2 goes with the DUA FAQ arrow, the last of the three ClickListener uses in this
        // method.
        ClickListener duaArrowListener = new ClickListener(this, 2);
        duaArrow.setOnClickListener(duaArrowListener);
    }

    /**
     * Once binding is cleared, a later G call would fail with a NullPointerException on
     * this.binding until w runs again and sets it.
     */
    @Override
    public void x() {
        // Marks the lifecycle call as handled, then releases the view binding
        I = true;
        binding = null;
    }
}
