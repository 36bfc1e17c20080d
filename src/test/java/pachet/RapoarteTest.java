/*
 * Checks each report of the Rapoarte menu by clicking it and reading back the PDF it writes. date
 * runs once before all tests: it inserts seven members whose first names are unique, with birth
 * dates relative to today so the monthly lists keep matching, and starts the program into m. lista
 * deletes the old PDF, triggers the menu item, extracts the text of every page with iText, and
 * compares the first names found in PRENUME order with the expected ones. credentialeDeschise
 * counts open handles on the credentials file, so a test can check that the reports release it.
 */
package pachet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

/** Every item of the Rapoarte menu writes a PDF listing exactly the members that belong. */
class RapoarteTest extends BazaTest {

    // prenumele sunt unice, dupa ele se recunosc membrii in textul pdf-ului
    static final String[] PRENUME = {"Ana", "Dan", "Ilie", "Petre", "Eva", "Ion", "Maria"};
    /**
     * Started once in date and shared by every test, which click menu items on the same window.
     */
    static Management_biserici m;

    /**
     * Gives a date k months from today, 30 years back. For example, on 15 March, k = -1 gives 15
     * February thirty years earlier, so that birthday falls in last month's list.
     */
    static String luna(int k) {
        return "DATE_SUB(DATE_ADD(CURDATE(), INTERVAL " + k + " MONTH), INTERVAL 30 YEAR)";
    }

    /**
     * viu goes into `În viață`; alte holds extra raw SQL assignments and is appended after a comma
     * only when it is non-empty.
     */
    static void membru(int viu, String nume, String prenume, String alte) throws Exception {
        executa("INSERT INTO `biserica_test`.`Persoane` SET `\u00cen via\u0163\u0103` = " + viu + ", `Nume` = '" + nume
                + "', `Prenume` = '" + prenume + "'" + (alte.isEmpty() ? "" : ", " + alte));
    }

    @BeforeAll
    static void date() throws Exception {
        serverPregatit();
        String n = "`Data Na\u015fterii` = ";
        membru(1, "Popa", "Ana", "`Botezat` = 1, `Data botezului` = '2001-02-03', `Starea civil\u0103` = 'v\u0103duv(\u0103)', " + n + luna(0)
                + ", `Localitatea` = 'Turda', `Jude\u0163ul` = 'Cluj', `index_Ocupa\u0163ii` = 12, `index_Grupuri` = 3");
        membru(1, "Ionescu", "Dan", "`Starea civil\u0103` = 'divor\u0163at(\u0103)', " + n + luna(-1) + ", `index_Slujitori` = 3, `Posesor autoturism` = 1, `Tip autoturism` = 'Dacia'");
        membru(1, "Stan", "Ilie", "`Transfer din biseric\u0103` = 'Betel', `Dat\u0103 transfer din biseric\u0103` = '2020-01-01', `Botezat` = 1,"
                + " `Starea civil\u0103` = 'v\u0103duv(\u0103)', " + n + luna(0) + ", `index_Grupuri` = 3, `index_Slujitori` = 3");
        membru(0, "Dinu", "Petre", "`Data decesului` = '2019-05-06', `Botezat` = 1, `Starea civil\u0103` = 'v\u0103duv(\u0103)', " + n + luna(0));
        membru(1, "Marin", "Eva", "`Dat\u0103 transfer \u00een biseric\u0103` = '2015-06-07', `Starea civil\u0103` = 'nec\u0103s\u0103torit(\u0103)', "
                + n + luna(1) + ", `Data excluderii` = '2018-03-04', `Motivul excluderii` = 'absente'");
        membru(1, "Toma", "Ion", "`Starea civil\u0103` = 'c\u0103s\u0103torit(\u0103)'");
        membru(1, "Toma", "Maria", "`Starea civil\u0103` = 'c\u0103s\u0103torit(\u0103)'");
        // Any row whose birth date is '1800-01-01' gets one six months from now, which keeps it
        // outside last month, this month and next month.
        executa("UPDATE `biserica_test`.`Persoane` SET " + n + luna(6) + " WHERE `Data Na\u015fterii` = '1800-01-01'");
        // The subquery finds a member's index by first name, so the family links Ion as husband
        // and Maria as wife.
        String fisa = "(SELECT `index` FROM `biserica_test`.`Persoane` WHERE `Prenume` = ";
        executa("INSERT INTO `biserica_test`.`Familii` (`Nume Familie`, `Num\u0103rul fi\u015fei de membru a so\u0163ului`,"
                + " `Num\u0103rul fi\u015fei de membru a so\u0163iei`) VALUES ('Toma', " + fisa + "'Ion'), " + fisa + "'Maria'))");
        m = PornireTest.porneste();
        asteapta(() -> !m.NUMELE_BISERICII.getText().isEmpty());
    }

    /**
     * Clicks the menu item, waits for its action to end, and checks that the PDF written lists
     * exactly the members with these first names and contains the given text.
     */
    static void lista(String meniu, String document, String contine, String... prenume) throws Exception {
        File pdf = new File(DATE + "/pdf/" + document + ".pdf");
        // Deleting first makes PdfReader fail when the menu item writes nothing, instead of
        // reading a file left by an earlier run.
        pdf.delete();
        meniu(m, meniu);
        // The empty task waits for the menu action queued ahead of it to finish before the PDF is
        // read.
        peEDTsiAsteapta(() -> { });
        PdfReader r = new PdfReader(pdf.getPath());
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= r.getNumberOfPages(); i++) text.append(PdfTextExtractor.getTextFromPage(r, i)).append('\n');
        r.close();
        List<String> gasiti = new ArrayList<>();
        for (String p : PRENUME)
            if (text.toString().matches("(?s).*\\b" + p + "\\b.*")) gasiti.add(p);
        assertEquals(List.of(prenume), gasiti, text.toString());
        assertTrue(text.toString().contains(contine), text.toString());
    }

    @Test
    void listeleDupaCriteriu() throws Exception {
        lista("Membri boteza\u0163i", "botezati", "03.02.2001", "Ana");
        lista("Membri transfera\u0163i din biseric\u0103", "transferati_din", "01.01.2020", "Ilie");
        lista("Membri transfera\u0163i \u00een biseric\u0103", "transferati_in", "07.06.2015", "Eva");
        lista("Posesori de autoturism", "autoturism", "Dacia", "Dan");
    }

    @Test
    void vaduviDivortatiNecasatoriti() throws Exception {
        String[][] stari = {{"v\u0103duv(\u0103)", "Ana"}, {"divor\u0163at(\u0103)", "Dan"}, {"nec\u0103s\u0103torit(\u0103)", "Eva"}};
        // For these three lists, the document name is the menu text itself; the empty text to look
        // for always matches.
        for (String[] s : stari)
            lista("Membri " + s[0], "Membri " + s[0], "", s[1]);
    }

    @Test
    void onomasticiLunaAceastaTrecutaSiViitoare() throws Exception {
        lista("Onomastici luna aceasta", "onomastici", "", "Ana");
        lista("Onomastici luna trecut\u0103", "onomastici_luna_trecuta", "", "Dan");
        lista("Onomastici luna viitoare", "onomastici_luna_viitoare", "", "Eva");
    }

    @Test
    void decedati() throws Exception {
        lista("Membri deceda\u0163i", "decedati", "06.05.2019", "Petre");
    }

    @Test
    void exclusi() throws Exception {
        lista("Membri exclu\u015fi", "exclusi", "absente", "Eva");
    }

    @Test
    void adrese() throws Exception {
        lista("Adresele membrilor", "adrese", "Jud. Cluj", "Ana", "Dan", "Eva", "Ion", "Maria");
    }

    @Test
    void ocupatii() throws Exception {
        lista("Ocupa\u0163iile membrilor", "ocupatii_membri", "Medic", "Ana", "Dan", "Eva", "Ion", "Maria");
    }

    @Test
    void familiiCuSotSiSotie() throws Exception {
        lista("Lista familiilor", "familii", "DA", "Ion", "Maria");
    }

    @Test
    void grupuri() throws Exception {
        lista("Membri pe grupuri", "grupuri_membri", "Cor mixt", "Ana");
    }

    @Test
    void slujitori() throws Exception {
        lista("Slujitorii bisericii", "slujitori_membri", "Pastor", "Dan");
    }

    /** Open handles of this program on the credentials file. */
    static long credentialeDeschise() throws Exception {
        // Each entry under /proc/self/fd is a symbolic link to the file it has open. Entries that
        // vanish or cannot be read while the list is walked count as not matching.
        try (java.util.stream.Stream<java.nio.file.Path> fd = java.nio.file.Files.list(java.nio.file.Paths.get("/proc/self/fd"))) {
            return fd.filter(p -> {
                try {
                    return java.nio.file.Files.readSymbolicLink(p).toString().endsWith("/mysql_user");
                } catch (Exception e) {
                    return false;
                }
            }).count();
        }
    }

    /** The reports that look up a value for each row leave no handle open on the credentials file. */
    @Test
    void rapoarteleCuCautarePeRandInchidFisierulCredentialelor() throws Exception {
        long inainte = credentialeDeschise();
        lista("Ocupa\u0163iile membrilor", "ocupatii_membri", "Medic", "Ana", "Dan", "Eva", "Ion", "Maria");
        lista("Lista familiilor", "familii", "DA", "Ion", "Maria");
        lista("Membri pe grupuri", "grupuri_membri", "Cor mixt", "Ana");
        lista("Slujitorii bisericii", "slujitori_membri", "Pastor", "Dan");
        // The count after the four reports must not be higher than before them.
        assertTrue(credentialeDeschise() <= inainte, inainte + " -> " + credentialeDeschise());
    }
}
