package pachet;

import javax.swing.JTable;

/**
 * Member record with the order number, without the photo; the drawing is Registre_Persoane_pdf's. The two flags
 * the window passes are replaced by this variant's own.
 */
public class Registre_Persoane_pdf3 extends Registre_Persoane_pdf
{

public void Imprima_pdf(JTable tabel,String biserica,String optional,int Rind,boolean numar,boolean poza,String cult,String decrypt1,String decrypt2) throws Exception {
	super.Imprima_pdf(tabel,biserica,optional,Rind,true,false,cult,decrypt1,decrypt2);
}

}
