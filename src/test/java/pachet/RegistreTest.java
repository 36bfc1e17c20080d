/*
 * Tests the person-register window, whose buttons each write registre_persoane.pdf. fereastra
 * seeds a married couple with two children and a photo, starts the program, opens Registre and
 * selects Ion. pdf presses a button and waits for the file, which text and imagini then read
 * through the pdftotext and pdfimages command-line tools. fisa checks a filled card and model a
 * blank template.
 */
package pachet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

/** The registers window: its six buttons for a married member with two children, and the spouse line. */
class RegistreTest extends BazaTest {

    /**
     * Every button writes to this one file, so pdf deletes it before each press.
     */
    static final File PDF = new File(DATE + "/pdf/registre_persoane.pdf");

    /** Opens the registers window with Popescu Ion selected, his wife Maria and their two children. */
    static Registre_Persoane fereastra() throws Exception {
        serverPregatit();
        // The start rewrites photo paths that lack the system user's name; this one keeps it.
        String foto = DATE + "/imagini/" + System.getProperty("user.name") + ".png";
        // A blank 40 by 50 PNG is written, so the stored photo path points to an image that can be
        // read.
        ImageIO.write(new BufferedImage(40, 50, BufferedImage.TYPE_INT_RGB), "png", new File(foto));
        String b = "`biserica_test`.";
        // Both spouses belong to family 1; only Ion has a photo.
        executa("INSERT INTO " + b + "`Persoane` (`\u00cen via\u0163\u0103`, `Nume`, `Prenume`, `Sexul`, `Starea civil\u0103`, `Fotografie`, `index_Familii`)"
                + " VALUES (1, 'Popescu', 'Ion', 1, 'c\u0103s\u0103torit(\u0103)', '" + foto + "', 1), (1, 'Popescu', 'Maria', 0, 'c\u0103s\u0103torit(\u0103)', '', 1)");
        // The wife's card number is '2', and the family has two children.
        executa("INSERT INTO " + b + "`Familii` (`Nume Familie`, `Prenume so\u0163 so\u0163ie`, `Religie So\u0163ie`, `So\u0163ia frecventeaz\u0103 biserica`,"
                + " `Num\u0103rul fi\u015fei de membru a so\u0163iei`, `Nr. Copii`) VALUES ('Popescu', 'Maria', 'ortodox\u0103', 'DA', '2', 2)");
        executa("INSERT INTO " + b + "`Nume Copii` (`Numele Copilului`, `Prenumele Copilului`, `Data Na\u015fterii a Copilului`, `Membru \u00een biseric\u0103`, `index_familie`)"
                + " VALUES ('Popescu', 'Andrei', '2005-03-04', 'DA', 1), ('Popescu', 'Elena', '2008-07-09', 'NU', 1)");
        Management_biserici m = PornireTest.porneste();
        asteapta(() -> !m.NUMELE_BISERICII.getText().isEmpty());
        meniu(m, "Registre");
        asteapta(() -> m.Registre_P.fereastra != null && m.Registre_P.fereastra.isShowing());
        Registre_Persoane r = m.Registre_P;
        alege(r, "Ion");
        return r;
    }

    /**
     * Column 2 holds the first name. The row is both selected and stored in Rind; if more than one
     * row matches, the last one wins.
     */
    static void alege(Registre_Persoane r, String prenume) throws Exception {
        peEDTsiAsteapta(() -> {
            for (int i = 0; i < r.table.getRowCount(); i++)
                if (prenume.equals(String.valueOf(r.table.getValueAt(i, 2)))) {
                    r.table.setRowSelectionInterval(i, i);
                    r.Rind = i;
                }
        });
    }

    /** Presses the button and returns the text of the PDF it writes. */
    static String pdf(Registre_Persoane r, String buton) throws Exception {
        PDF.delete();
        apasa(r.fereastra, buton);
        // Polls until the file exists and its text already shows the COPII section, and only then
        // returns that text.
        asteapta(() -> PDF.exists() && text().contains("COPII"));
        return text();
    }

    static String text() throws Exception {
        return comanda("pdftotext", "-layout", PDF.getPath(), "-");
    }

    static int imagini() throws Exception {
        // pdfimages -list prints two header lines and then one line per image, so subtracting 2
        // gives the count. For example, three lines give 1 image.
        return comanda("pdfimages", "-list", PDF.getPath()).split("\n").length - 2;
    }

    static String comanda(String... c) throws Exception {
        // Error output is merged into the output stream, and the whole stream is read before
        // waitFor, so the result holds everything the tool printed.
        Process p = new ProcessBuilder(c).redirectErrorStream(true).start();
        String s = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        return s;
    }

    /** Person's data, spouse and children; whether the order number and the photo are there. */
    static void fisa(String t, boolean numar, int poze) throws Exception {
        for (String s : new String[] {"Popescu", "Ion", "Popescu Maria", "ortodox\u0103", "Popescu Andrei", "04.03.2005", "Popescu Elena"})
            assertTrue(t.contains(s), s + "\n" + t);
        // The pattern needs "membru nr." followed by 1 as a whole number, so "membru nr. 12" does
        // not count.
        assertEquals(numar, t.matches("(?s).*membru nr\\.\\s*1\\b.*"), t);
        assertEquals(poze, imagini());
    }

    static void model(String t, int poze) throws Exception {
        assertTrue(t.contains("Numele:") && t.contains("FI\u0218A DE MEMBRU"), t);
        assertFalse(t.contains("Popescu"), t);
        assertEquals(poze, imagini());
    }

    @Test
    void cuNumarSiPoza() throws Exception {
        fisa(pdf(fereastra(), "Registru persoan\u0103 cu num\u0103r de ordine \u0219i poz\u0103"), true, 1);
    }

    @Test
    void faraNumarSiFaraPoza() throws Exception {
        fisa(pdf(fereastra(), "Registru persoan\u0103 f\u0103r\u0103 num\u0103r de ordine \u0219i f\u0103r\u0103 poz\u0103"), false, 0);
    }

    @Test
    void cuNumarFaraPoza() throws Exception {
        fisa(pdf(fereastra(), "Registru persoan\u0103 cu num\u0103r de ordine, dar f\u0103r\u0103 poz\u0103"), true, 0);
    }

    @Test
    void faraNumarCuPoza() throws Exception {
        fisa(pdf(fereastra(), "Registru persoan\u0103 f\u0103r\u0103 num\u0103r de ordine, dar cu poz\u0103"), false, 1);
    }

    /** The spouse line of page 2, for two members married to each other. */
    static String sot(String t) {
        // Returns the first line holding the spouse label, or an empty string when there is none.
        return t.lines().filter(l -> l.contains("so\u021bului / so\u021biei")).findFirst().orElse("").trim();
    }

    @Test
    void sotiiMembriSeNumescUnulPeAltul() throws Exception {
        Registre_Persoane r = fereastra();
        // Familii now names 'Altul' as spouse and gives the husband card 1, yet the line must
        // still show the other member's name from Persoane.
        executa("UPDATE `biserica_test`.`Familii` SET `Prenume so\u0163 so\u0163ie` = 'Altul', `Num\u0103rul fi\u015fei de membru a so\u0163ului` = '1'");
        String buton = "Registru persoan\u0103 cu num\u0103r de ordine \u0219i poz\u0103";
        assertTrue(sot(pdf(r, buton)).endsWith("Popescu Maria"));
        alege(r, "Maria");
        assertTrue(sot(pdf(r, buton)).endsWith("Popescu Ion"));
    }

    @Test
    void modelCuPoza() throws Exception {
        // Both template buttons are expected to produce no image, whatever their label says.
        model(pdf(fereastra(), "Model registru personan\u0103 cu poz\u0103"), 0);
    }

    @Test
    void modelFaraPoza() throws Exception {
        model(pdf(fereastra(), "Model registru persoan\u0103 f\u0103r\u0103 poz\u0103"), 0);
    }
}
