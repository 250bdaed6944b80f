/*
 * Turns one separator-delimited record, taken from the "msg" intent extra or from the built-in
 * default, into ContentItem fields and shows them in a tabbed pager, with export and QR display of
 * the same data. onCreate does all the parsing. It maps each segment index to an item in
 * previousFields, then derives listView for the pager and generatedXML for export and QR.
 * exportXml, showQrCode, getListView and toggleExpanded all read state built by onCreate, so they
 * only work after it has run. The header and toolbar buttons reach these methods through
 * ButtonClickListener instances, each built with its own integer from 0 to 6.
 */
package com.velveren.leitordua.ShowPage.Main;

import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Xml;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;

import incm.com.leitor.dua.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;

import databinding.ActivityShowBinding;

import java.util.Arrays;

import tabs.TabSelectedListener;


import model.ContentItem;

import popup.PopupDismissListener;

import org.xmlpull.v1.XmlSerializer;

import app.showpage.ButtonClickListener;
import app.showpage.SectionsPagerAdapter;


import java.util.LinkedHashSet;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public final class ShowActivity extends AppCompatActivity {
    public static final int LINHAS_POR_PG = 0;

    public ActivityShowBinding binding;
    /**
     * Visible items other than code "J" for the pager, in map order with each shared instance kept
     * once. Built in onCreate and read through getListView.
     */
    public ArrayList listView;
    /**
     * Per-key copies of every map item, so the XML step can rewrite codes without touching the
     * items the pager shows.
     */
    public ArrayList listXmlFields;
    /**
     * XML text built once in onCreate. It is the single source for both the exported file and the
     * QR code.
     */
    public String generatedXML;

    /**
     * Starts false, which matches the maximize icon set at the end of onCreate. toggleExpanded
     * flips it and swaps the icon.
     */
    public boolean isExpanded;
    public final boolean getExpanded() { return isExpanded; } // Kotlin: activity.expanded

    /**
     * Only items whose code is in this list become XML elements. Any other code, however it was
     * parsed, is left out of generatedXML.
     */
    public final List taggedFields = Arrays.asList(new String[]{"A", "C.2.1", "C.2.2", "C.2.3", "C.3.1", "C.3.2", "C.3.3", "D.1", "D.2" , "E", "F.1", "J", "J.1", "J.2", "J.3", "Num", "P.1", "P.3", "R"});

    /**
     * Integer segment index to ContentItem, in insertion order 0 to 87. Several keys hold the same
     * instance, so consecutive segments for a multi-line field accumulate in one item.
     */
    public final LinkedHashMap previousFields = new LinkedHashMap();

    /**
     * Used only when the intent has no "msg" extra. onCreate drops its first four characters
     * before splitting, so any replacement must keep that same four-character prefix.
     */
    public String data = "80-ZA-63 5\u00de1993-10-18\u00deVDG-02-90\u00deFONSECA\u00deJOANA MARIA PIRES\u00deX\u00deX\u00deRUA EXEMPLO 1\u00de1000 100 LOCALIDADE\u00deFONSECA\u00deJOANA MARIA PIRES\u00de\u00de\u00deRUA EXEMPLO 1\u00de1000 100 LOCALIDADE\u00de\u00de\u00de\u00deX\u00deX\u00deX\u00deX\u00deX\u00deO TITULAR \u00c9 O PROPRIET\u00c1RIO DO VE\u00cdCULO\u00de\u00de\u00de\u00de\u00de\u00de\u00de\u00de\u00de\u00de\u00de\u00de\u00de\u00de\u00de\u00de\u00de\u00de\u00de\u00de\u00deS.I.S. SACHS\u00deXXXX\u00deX\u00deX\u00de20190802\u00de072991\u00deX\u00deX\u00deX\u00de00090\u00deX\u00de2019-08-01\u00de\u00deCICLOMOTOR\u00dePASSAGEIROS\u00deSEM CAIXA\u00deX\u00de2019810386460000\u00de\u00deX\u00de22834978 8\u00deX\u00deX\u00de00049\u00deX\u00deGASOLINA\u00de\u00deX\u00deBRANCO E OUTRAS\u00de002\u00deX\u00deX\u00de\u00deX\u00de0\u00de\u00deX\u00de\u00deX\u00deX\u00de\u00de\u00deX\u00deX\u00deX\u00deX";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityShowBinding inflate = ActivityShowBinding.inflate(getLayoutInflater());
        binding = inflate;
        setContentView(inflate.getRoot());
        // Forces light mode for the whole app, not only this screen.
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO);

        Object title = binding.fragHeader.title;
        ((TextView) title).setText(getString(R.string.title_show));

        ((ImageView) binding.fragHeader.backButton).setOnClickListener(new ButtonClickListener(this, 0));

        // A missing extra keeps the default record. An empty extra replaces it and then fails at
        // the four-character cut below.
        String dataValue = getIntent().getStringExtra("msg");
        if (dataValue != null) {
            data = dataValue;
        }


        //region Define os campos por áreas
        // Preenche a LinkedHashMap com informações das microáreas
        previousFields.put(0, new ContentItem("A", "Número de matrícula", 1, "matricula")); //A
        previousFields.put(1, new ContentItem("B", "Data da primeira matrícula do veículo", 1, "data_1_mat")); //B
        previousFields.put(2, new ContentItem("B.1", "Matrícula anterior", 1, "data_mat_ant")); //B
        previousFields.put(3, new ContentItem("C.1.1", "Apelido(s) ou denominação comercial do titular do certificado", 2, "apelido_titular")); //C
        previousFields.put(4, new ContentItem("C.1.2", "Outro(s) nome(s) ou inicial(ais) do titular do certificado", 2, "nomes_titular")); //C
        // Reusing the instance stored under key 4 makes segments 4, 5 and 6 all write into the
        // same "C.1.2" item.
        previousFields.put(5, previousFields.get(4));
        previousFields.put(6, previousFields.get(4));
        previousFields.put(7, new ContentItem("C.1.3", "Morada do titular do certificado", 2, "morada_titular")); //C
        previousFields.put(8, previousFields.get(7));
        previousFields.put(9, new ContentItem("C.2.1", "Apelido(s) ou denominação comercial (proprietário)", 2, "apelido_proprietario")); //C
        previousFields.put(10, new ContentItem("C.2.2", "Outro(s) nome(s) ou inicial(ais) (proprietário)", 2, "nomes_proprietario")); //C
        previousFields.put(11, previousFields.get(10));
        previousFields.put(12, previousFields.get(10));
        previousFields.put(13, new ContentItem("C.2.3", "Morada (proprietário)", 2, "morada_proprietario")); //C
        previousFields.put(14, previousFields.get(13));
        previousFields.put(15, new ContentItem("C.2.4", "Quota-parte", 2, "quota")); //C
        previousFields.put(16, new ContentItem("C.2.5", "Número total de coproprietários", 2, "num_co_prop")); //C
        previousFields.put(17, new ContentItem("C.3.1", "Apelido(s) ou denominação comercial do utilizador não proprietário", 2, "apelido_utilizador")); //C
        previousFields.put(18, new ContentItem("C.3.2", "Outro(s) nome(s) ou iniciais do utilizador não proprietário", 2, "nomes_utilizador")); //C
        previousFields.put(19, previousFields.get(18));
        previousFields.put(20, previousFields.get(18));
        previousFields.put(21, new ContentItem("C.3.3", "Morada do utilizador não proprietário", 2, "morada_utilizador")); //C
        previousFields.put(22, previousFields.get(21));
        previousFields.put(23, new ContentItem("C.4", "Se as informações do código (C.2), não constarem do certificado de matrícula, referência do facto de o titular do certificado de matrícula", 2, "nao_info_c2")); //C
        previousFields.put(24, new ContentItem("C.4.1", "Herança de", 2, "heranca")); //C
        previousFields.put(25, previousFields.get(24));
        previousFields.put(26, previousFields.get(24));
        previousFields.put(27, new ContentItem("C.4.2", "Reserva de propriedade (nome ou denominação e residência ou sede)", 2, "reserva")); //C
        previousFields.put(28, previousFields.get(27));
        previousFields.put(29, previousFields.get(27));
        previousFields.put(30, previousFields.get(27));
        previousFields.put(31, previousFields.get(27));
        previousFields.put(32, new ContentItem("C.4.3", "É usufrutuário (duração do usufruto, sendo determinada)", 2, "usufrutuario")); //C
        previousFields.put(33, new ContentItem("C.4.4.1", "É locatário em regime de locação financeira (início e termo da locação)", 2, "loc_reg_fin")); //C
        previousFields.put(34, new ContentItem("C.4.4.2", "É locatário por prazo superior a um ano (início e termo do aluguer)", 2, "loc_prazo_sup")); //C
        previousFields.put(35, new ContentItem("C.4.5", "Existem outros registos (facto registado, nome ou denominação e residência ou sede do sujeito activo)", 2, "registos")); //C
        previousFields.put(36, previousFields.get(35));
        previousFields.put(37, previousFields.get(35));
        previousFields.put(38, previousFields.get(35));
        previousFields.put(39, previousFields.get(35));
        // This item (and those at keys 50 and 56) starts hidden, but the loop below sets visible
        // to true for every key that receives a segment. It stays hidden only when the record has
        // too few segments to reach its key.
        previousFields.put(40, new ContentItem("C.4.6", "Ónus fiscais (prazo e diplomas legais)", 1, "onus_fiscais")); //C
        ((ContentItem) previousFields.get(40)).visible = false;
        previousFields.put(41, previousFields.get(40));
        previousFields.put(42, new ContentItem("C.4.7", "Regime de aluguer sem condutor", 1, "regime_sem_cond")); //C
        previousFields.put(43, new ContentItem("C.4.8", "2.\u00aa via, por (destruição/extravio do original", 1, "2_via")); //C
        previousFields.put(44, new ContentItem("D.1", "Marca", 3, "marca")); //D
        previousFields.put(45, new ContentItem("D.2", "Modelo, variante e versão", 3, "modelo_variante_versao")); //D
        previousFields.put(46, previousFields.get(45));
        previousFields.put(47, new ContentItem("D.3", "Denominações comerciais", 3, "den_com")); //D
        previousFields.put(48, new ContentItem("Data", "Data do certificado", 1, "data_cert")); //Data
        previousFields.put(49, new ContentItem("E", "N\u00b0 Quadro", 1, "num_quadro")); //E
        previousFields.put(50, new ContentItem("F.1", "Peso Bruto Total", 4, "peso_bruto_total")); //F.1
        ((ContentItem) previousFields.get(50)).visible = false;
        previousFields.put(51, new ContentItem("F.2", "Peso bruto", 4, "peso_bruto")); //F.2
        previousFields.put(52, new ContentItem("F.3", "Peso bruto do conjunto em circulação nacional", 4, "peso_bruto_conj")); //F.3
        previousFields.put(53, new ContentItem("G", "Tara/peso em vazio", 4, "tara_vazio")); //G
        previousFields.put(54, new ContentItem("H", "Validade da matrícula (caso não seja ilimitada)", 1, "val_mat")); //H
        previousFields.put(55, new ContentItem("I", "Data da matrícula a que se refere o certificado", 1, "data_mat_ref_cert")); //I
        previousFields.put(56, new ContentItem("J", "Código CE", 4, "codigo_CE")); //J
        ((ContentItem) previousFields.get(56)).visible = false;
        previousFields.put(57, new ContentItem("J.1", "Categoria nacional", 3, "categoria")); //j.1
        previousFields.put(58, new ContentItem("J.2", "Tipo de veículo", 3, "tipo_veiculo")); //J.2
        previousFields.put(59, new ContentItem("J.3", "Tipo de caixa", 4, "tipo_caixa")); //J.3
        previousFields.put(60, new ContentItem("K", "Número de homologação do modelo", 3, "num_hom_mod")); //K
        previousFields.put(61, new ContentItem("K.1", "Homologação nacional", 3, "hom_nacional")); //K.1
        previousFields.put(62, new ContentItem("M", "Distância entre eixos (mm)", 4, "distancia_eixos")); //M
        previousFields.put(63, new ContentItem("N", "Peso máximo admissível por eixo (em kg)", 4, "peso_max_eixos")); //N
        previousFields.put(64, new ContentItem("Num", "N\u00b0 do DUA", 1, "num")); //Num
        previousFields.put(65, new ContentItem("O.1", "Peso bruto rebocável com travão (em kg)", 4, "peso_com_travao")); //O.1
        previousFields.put(66, new ContentItem("O.2", "Peso bruto rebocável sem travão (em kg)", 4, "peso_sem_travao")); //O.2
        previousFields.put(67, new ContentItem("P.1", "Cilindrada (cm3)", 4, "cilindrada")); //P.1
        previousFields.put(68, new ContentItem("P.2", "Potência útil máxima (em kW)", 4, "potencia")); //P.2
        previousFields.put(69, new ContentItem("P.3", "Tipo de combustível ou fonte de energia", 4, "combustivel")); //P.3
        previousFields.put(70, new ContentItem("P.4", "Regime nominal (em min -l)", 4, "regime_nominal")); //P.4
        previousFields.put(71, new ContentItem("Q", "Relação potência/peso (kW/kg)", 4, "rel_pot_peso")); //Q
        previousFields.put(72, new ContentItem("R", "Cor do veículo", 4, "cores")); //R
        previousFields.put(73, new ContentItem("S.1", "Número de lugares sentados (incluindo condutor)", 4, "lug_sentados")); //S.1
        previousFields.put(74, new ContentItem("S.2", "Número de lugares em pé", 4, "lug_pe")); //S.2
        previousFields.put(75, new ContentItem("U.1", "Nível sonoro estacionário [dB(A)]", 4, "nivel_sonoro")); //U.1
        previousFields.put(76, new ContentItem("U.2", "Regime do motor (em min -l)", 4, "reg_motor")); //U.2
        previousFields.put(77, new ContentItem("V.1", "Gases do escape\u2014CO (em g/km ou g/kWh)", 4, "gas_escape")); //V.1
        previousFields.put(78, new ContentItem("V.5", "Partículas \u2014 motores diesel (em g/km ou g/kWh)", 4, "particulas")); //V.5
        previousFields.put(79, new ContentItem("V.7", "CO2 (em g/km)", 4, "co2")); //V.7
        previousFields.put(80, new ContentItem("X.1", "Pneumáticos à frente", 4, "pneum_frente")); //X.1
        previousFields.put(81, new ContentItem("X.2", "Pneumáticos à retaguarda", 4, "pneum_reta")); //X.2
        previousFields.put(82, new ContentItem("Z.1", "Comprimento máximo da caixa de carga", 4, "comprimento_max")); //Z.1
        previousFields.put(83, new ContentItem("Z.2", "Poder de elevação", 4, "elevacao")); //Z.2
        previousFields.put(84, new ContentItem("Z.3", "Anotações especiais", 4, "anotacoes")); //Z.3
        previousFields.put(85, previousFields.get(84));
        previousFields.put(86, previousFields.get(84));
        previousFields.put(87, previousFields.get(84));
        //endregion

        data = data.substring(4);

        // The -1 limit keeps trailing empty segments, so segment indexes still line up with the
        // map keys when the record ends in blanks. For example, "a", separator, separator splits
        // into three parts, where a plain split would give one.
        List valores = Arrays.asList(data.split("\u00de", -1)); //Divide a string em partes pelo separador Þ para formar os valores


        //region Preenche os campos com os valores recebidos

        int valores_count = 0;
        // valores_count is the segment index and the map key at once. Segments past key 87 find no
        // item and are skipped by every null check.
        for (Object o: valores) {
            ContentItem val_code39_valores_previous = (ContentItem) previousFields.get(valores_count); // Get the field from the previous map using valores_count
            if(val_code39_valores_previous != null) {
                // For a shared item the last of its keys wins, so the item at keys 4 to 6 ends
                // with position 6 unless a special case below overrides it.
                val_code39_valores_previous.position = valores_count; // Set the position of the field
            }
            if(val_code39_valores_previous != null) {
                val_code39_valores_previous.visible = true; // Mark the field as visible
            }

            String segment;
            segment = valores.get(valores_count).toString();

            // Empty strings, "X" and "XXXX" are treated as placeholders, not data.
            if (!segment.equals("") && !segment.equals("X") && !segment.equals("XXXX")) {
                // When the item's value is anything other than the empty string, the segment is
                // added after a newline. So, starting from an empty value, keys 4 and 5 with "A"
                // and "B" give "A\nB".
                if (!Intrinsics.areEqual(val_code39_valores_previous != null ? val_code39_valores_previous.value : null, "")) {
                    if (val_code39_valores_previous != null) {
                        val_code39_valores_previous.value = val_code39_valores_previous.value + "\n" + valores.get(valores_count).toString();
                    }
                } else {
                    if (val_code39_valores_previous != null) {
                        val_code39_valores_previous.value = valores.get(valores_count).toString();
                    }
                }

                if (val_code39_valores_previous != null) {
                    val_code39_valores_previous.hasValue = true;
                }

                // Posições especiais para os campos Data, Num e I
                if (valores_count == 48 && val_code39_valores_previous != null) {
                    // These overrides apply only when the segment holds real data. A placeholder
                    // leaves the index set at the loop top: 48, 64 or 55.
                    val_code39_valores_previous.position = -1;
                }

                if (valores_count == 64 && val_code39_valores_previous != null) {
                    val_code39_valores_previous.position = -2;
                }

                if (valores_count == 55 && val_code39_valores_previous != null) {
                    val_code39_valores_previous.position = 40;
                }
            } else {
                // A placeholder arriving after earlier text still adds an "X" line, so line counts
                // match segment counts.
                if (!Intrinsics.areEqual(val_code39_valores_previous != null ? val_code39_valores_previous.value : null, "")) {
                    // Verifica se o valor anterior já tem algum caráter alfanumérico diferente de X
                    boolean hasContent = false;
                    String val_code39_valores_previous_f;
                    if (val_code39_valores_previous != null) {
                        val_code39_valores_previous_f = val_code39_valores_previous.value;
                        Intrinsics.checkNotNullExpressionValue(val_code39_valores_previous_f, "getValue(...)");
                        int length = val_code39_valores_previous_f.length();
                        // Looks for any letter or digit other than 'X'. For example, "A\nB" has
                        // content, while "X" or "X\nX" has none.
                        for (int charIndex = 0; charIndex < length; charIndex++) {
                            char charAt = val_code39_valores_previous_f.charAt(charIndex);
                            if (charAt != 'X' && !Character.isWhitespace(charAt) && !Character.isSpaceChar(charAt)
                                    && Character.isLetterOrDigit(charAt)) {
                                hasContent = true;
                                break;
                            }
                        }
                    }
                    // hasContent can only be true when the item was non-null, so the missing null
                    // check here cannot fail.
                    if (hasContent) {
                        val_code39_valores_previous.value = val_code39_valores_previous.value + "\nX";
                        val_code39_valores_previous.hasValue = true;
                    } else {
                        if (val_code39_valores_previous != null) {
                            // For example, "X" followed by another placeholder becomes "X\nX" with
                            // hasValue false, so a field made only of placeholders never counts as
                            // filled.
                            val_code39_valores_previous.value = val_code39_valores_previous.value + "\nX";
                        }
                        if (val_code39_valores_previous != null) {
                            val_code39_valores_previous.hasValue = false;
                        }
                    }
                } else {
                    if (val_code39_valores_previous != null) {
                        // The first segment of an item is a placeholder, so it shows a single "X"
                        // and is marked as holding no value.
                        val_code39_valores_previous.value = "X";
                    }
                    if (val_code39_valores_previous != null) {
                        val_code39_valores_previous.hasValue = false;
                    }
                }
            }
            valores_count += 1;
        }
        //endregion

        //region Filtra as strings pretendidas e esconde as vazias
        listView = new ArrayList();

        // values() returns each shared instance once per key, in key order, and the set step after
        // this loop removes the repeats.
        for (Object value : previousFields.values()){

            if (((ContentItem) value).visible){
                if (!((ContentItem) value).code.equals("J")) {
                    listView.add(value);
                }
            }
        }

        // LinkedHashSet keeps the first occurrence of each element. Because a shared item is the
        // same object under every key, it collapses to one entry at its first key's place.
        listView = new ArrayList(new LinkedHashSet(listView));
        //endregion

        //region Prepara os dados para serem lidos em XML
        try {
            XmlSerializer serializer = Xml.newSerializer();
            StringWriter writer = new StringWriter();

            serializer.setOutput(writer);
            // The declared encoding must match the charset exportXml uses to write the bytes. The
            // true argument emits standalone="yes".
            serializer.startDocument("iso-8859-1", Boolean.valueOf(true));

            Collection previousFields_values = previousFields.values();

            // Copia os campos para que a alteração do código no XML não afete os originais
            listXmlFields = new ArrayList();
            for (Object value : previousFields_values) {
                ContentItem field = (ContentItem) value;
                // Each map entry gets its own copy, so a shared item appears once per key at this
                // point. Position is not copied.
                ContentItem fieldCopy = new ContentItem(field.code, field.description, field.type, field.xmlName);
                fieldCopy.value = field.value;
                fieldCopy.hasValue = field.hasValue;
                fieldCopy.visible = field.visible;
                listXmlFields.add(fieldCopy);
            }

            listXmlFields = new ArrayList(new LinkedHashSet(listXmlFields));

            // The xsi attributes are written as literal attribute names with an empty namespace,
            // not through namespace prefixes.
            serializer.startTag("", "dua");
            serializer.attribute("", "xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
            serializer.attribute("", "xsi:noNamespaceSchemaLocation", "dua_2d.xsd");

            for (Object xmlItem : listXmlFields) {
                ContentItem contentXml = (ContentItem) xmlItem;

                if (!contentXml.hasValue) {
                    if (!contentXml.code.equals("J")) {
                        if (contentXml.hasValue) continue;
                    }
                }

                // Element names are the code with dots removed, for example "C.2.1" becomes "C21"
                // and "Num" stays "Num". The name attribute carries the item's xmlName.
                if (taggedFields.contains(contentXml.code)) {
                    contentXml.code = contentXml.code.replace(".", "");

                    serializer.startTag("", contentXml.code);

                    serializer.attribute("", "name", contentXml.xmlName);

                    // Multi-line values go out with their newline separators and any "X"
                    // placeholders intact.
                    serializer.text(contentXml.value);

                    serializer.endTag("", contentXml.code);
                }
            }

            serializer.endTag("", "dua");
            serializer.endDocument();

            generatedXML = writer.toString();
        } catch (IOException e) {
            // Rethrows the checked IOException without a throws clause, so a serializer failure
            // aborts onCreate.
            throw sneakyThrow(e);
        }
        //endregion

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        // The adapter takes its page count from the tabs already declared in the layout, and it
        // receives this activity.
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(supportFragmentManager, binding.tabLayout.getTabCount(),this);

        ActivityShowBinding binding2 = binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.viewPager.setAdapter(sectionsPagerAdapter);
        ActivityShowBinding binding3 = binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TabLayout tabLayout = binding3.tabLayout;
        ActivityShowBinding binding4 = binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Tab selection moves the pager through TabSelectedListener, and the next listener moves
        // the tab highlight when the page is swiped, keeping both in step.
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this, binding4.viewPager));
        ActivityShowBinding binding5 = binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding5.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding5.tabLayout));
        ActivityShowBinding binding6 = binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The icon and its text label share the same action code, so 1/2, 5/6 and the pair below
        // each trigger one behavior.
        binding6.downloadImg.setOnClickListener(new ButtonClickListener(this, 1));
        ActivityShowBinding binding7 = binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding7.downloadTxtView.setOnClickListener(new ButtonClickListener(this, 2));

        ActivityShowBinding binding8 = binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding8.showImg.setOnClickListener(new ButtonClickListener(this, 3));

        ActivityShowBinding binding9 = binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding9.filtarTxtView.setOnClickListener(new ButtonClickListener(this, 4));

        ActivityShowBinding binding10 = binding;
        if (binding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding10.exportImg.setOnClickListener(new ButtonClickListener(this, 5));


        ActivityShowBinding binding11 = binding;
        if (binding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding11.exportTxtView.setOnClickListener(new ButtonClickListener(this, 6));

        ActivityShowBinding binding12 = binding;
        if (binding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The icon starts as maximize to match isExpanded being false.
        binding12.showImg.setImageResource(R.drawable.img_maximize);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The toolbar home/up item closes this screen. Other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void exportXml() {
        try {
        // The name becomes DUA_<number>_yyyyMMdd_HHmmss.xml. It uses the "Num" item at key 64 with
        // all whitespace, including newlines, removed, so "1234 5" gives "12345" and a
        // placeholder-only number gives "X".
        String gerarDataExporta = new SimpleDateFormat("yyyyMMdd").format(new Date());
        String gerarHoraExporta = new SimpleDateFormat("HHmmss").format(new Date());
        String numDua = Pattern.compile("\\s").matcher(((ContentItem) previousFields.get(64)).value).replaceAll("");
        String fileName = "DUA_" + numDua + "_" + gerarDataExporta + "_" + gerarHoraExporta;

            System.out.println((Object) fileName);
            String myToast = "/" + fileName + ".xml";
            // Written into the app's private files directory, which other apps can reach only
            // through the FileProvider URI below.
            String filePath = getFilesDir().getPath() + myToast;

            File fileExported = new File(filePath);
            // createNewFile leaves an existing file alone, and the stream opened next truncates
            // it, so a name clash overwrites the old export.
            fileExported.createNewFile();
            String str = generatedXML;
            if (str == null) {
                Intrinsics.throwUninitializedPropertyAccessException("generatedXML");
                throw null;
            }
            Charset charset = kotlin.text.Charsets.ISO_8859_1;
            Intrinsics.checkNotNullParameter(charset, "charset");
            // The file is written in iso-8859-1, the encoding the XML header written in
            // onCreate declares.
            FileOutputStream fileOutputStream = new FileOutputStream(fileExported);
            // If the write fails, the stream is closed, any close failure is attached as
            // suppressed, and the original error is rethrown. On success, the close after this
            // block runs instead.
            try {
                fileOutputStream.write(str.getBytes(charset));
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    try {
                        fileOutputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
            }
            fileOutputStream.close();

            try{
                File shareFile = new File(filePath);
                if (shareFile.exists()) {
                    // The authority is the package name plus ".fileprovider", which must match a
                    // provider declared by the app for the URI to resolve.
                    Uri shareUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", shareFile);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setType("*/*");
                    intent.putExtra("android.intent.extra.STREAM", shareUri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }catch(Exception e){
                // Sharing errors are only printed, so the file stays written even when no share
                // sheet appears.
                e.printStackTrace();
            }
        } catch (Throwable undeclared) {
            // File creation and write failures escape unchecked from here.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Throws if onCreate has not yet built the list, so the pager adapter must not call this
     * earlier.
     */
    public final ArrayList<ContentItem> getListView() {
        ArrayList arrayList = listView;
        if (arrayList != null) {
            return arrayList;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listView");
        throw null;
    }

    public final void toggleExpanded() {

        // The icon is chosen from the state before the flip, so entering expanded mode shows
        // minimize.
        if (isExpanded) {
            binding.showImg.setImageResource(R.drawable.img_maximize); //Muda a imagem do botao expand/retrair a todos os campos
        }else {
            binding.showImg.setImageResource(R.drawable.img_minimize);
        }

        isExpanded = !isExpanded;

        // The adapter is asked to refresh after the flag changes, so pages that rebuild will see
        // the new state through getExpanded.
        androidx.viewpager.widget.PagerAdapter adapter = binding.viewPager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    public final void showQrCode() {
        // Throws if onCreate did not finish the XML step.
        String dataConvertedQr = generatedXML;
        if (dataConvertedQr == null) {
            Intrinsics.throwUninitializedPropertyAccessException("generatedXML");
            throw null;
        }

        String content = dataConvertedQr;
        String str = "Message Size ---> " + dataConvertedQr.length();
        System.out.println((Object) str);
        Bitmap bmp;

        qrBlock:
        {
            com.google.zxing.common.BitMatrix bitMatrix;
            try {
                com.google.zxing.MultiFormatWriter multiFormatWriter = new com.google.zxing.MultiFormatWriter();
                com.google.zxing.BarcodeFormat barcodeFormat = com.google.zxing.BarcodeFormat.QR_CODE;

                // The whole XML document is encoded at 700 by 700. Content too large for a QR code
                // makes ZXing throw, which leads to the fallback below.
                bitMatrix = multiFormatWriter.encode(content, barcodeFormat, 700, 700);
            } catch (Exception e) {
                System.out.println((Object) "exception raised");
                // The fallback is a 10 by 10 all-white bitmap, so the popup still opens but shows
                // no code.
                Bitmap errorBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
                bmp = errorBitmap;
                int[] pixels = new int[100];
                for (int y = 0; y < 10; y++) {
                    int offset = y * 10;
                    for (int x = 0; x < 10; x++) {
                        pixels[offset + x] = Color.WHITE;
                    }
                }
                errorBitmap.setPixels(pixels, 0, 10, 0, 0, 10, 10);
                break qrBlock;
            }

            // The labeled block lets the catch path skip this drawing with bmp already assigned.
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            int[] pixels = new int[width * height];

            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    // Set bits become opaque black and clear bits become opaque white.
                    pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // ARGB_8888 with opaque colors gives a plain black-on-white image.
            bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bmp.setPixels(pixels, 0, 700, 0, 0, width, height);
        }

        // The popup layout must contain a qrCodeView ImageView.
        View customView = View.inflate(getApplicationContext(), R.layout.popup_window, null);
        ImageView imageView2 = customView.findViewById(R.id.qrCodeView);
        imageView2.setImageBitmap(bmp);

        // The last argument makes the popup focusable so it
        // takes the touches.
        PopupWindow popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Full-screen and centered over the pager, so the popup covers the whole screen.
        popupWindow.showAtLocation(binding.viewPager, Gravity.CENTER, 0, 0);

        // Touch handling on the popup content goes to PopupDismissListener, which is given the
        // popup window and the value 1.
        customView.setOnTouchListener(new PopupDismissListener(1, popupWindow));
    }

    // Relança exceções verificadas sem as declarar
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so a checked exception passes
        // without a throws clause. The RuntimeException return type lets callers write "throw
        // sneakyThrow(e)", which ends the path for the compiler, though the method itself never
        // returns.
        throw (T) thrown;
    }
}
