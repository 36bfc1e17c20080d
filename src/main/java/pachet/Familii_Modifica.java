package pachet;

import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * Modal dialog that modifies the family selected in the families table (row RindF, index in column
 * 17): the dialog of Familii_Adauga, filled from the family's row, ending with an UPDATE.
 */
public class Familii_Modifica extends Familii_Adauga {

    public Familii_Modifica(JTable tableF, DefaultTableModel modelF, JScrollPane scrollPane1F, String nameF, JLabel fereastra_modifica, JTable table, JInternalFrame fereastra, DefaultTableModel model, int RindF, int Rind, Object[][] dataF, Object[][] data, JScrollPane scrollPane11, JComboBox CautareSpecifica, JTextField Search, JComboBox CautareSpecificaF, JTextField SearchF, JLabel fereastra_persoane, JLabel conditie_selectie, JLabel FamiliaC) {
        Initializare(nameF, fereastra_modifica, CautareSpecifica, CautareSpecificaF, SearchF, fereastra_persoane, tableF.getValueAt(RindF, 17).toString());
    }
}
