package galbetro.cargainst;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

//--- Class for exporting SQL to XML------------------------------------------------------------------------------------------------------------------
class DatabaseDump {

    //--- Pointer to the database that will be exported.
    private SQLiteDatabase mDb;

    //--- Export XML File Name.
    private String mDestXmlFilename = "/sdcard/export.xml";

    //--- Name of exporter object.
    private Exporter mExporter;

    //--- Constructor.
    public DatabaseDump(SQLiteDatabase db, String dest) {
        mDb = db;
        mDestXmlFilename = dest;
        // Any existing file is deleted and then created again, and both branches create it the
        // same way. If opening the file fails, the exception is only printed and mExporter stays
        // null, so exportData then writes nothing.
        try {

            File myFile = new File(mDestXmlFilename);
            if (myFile.delete()) {
                myFile.createNewFile();
            } else {
                myFile.createNewFile();
            }

            FileOutputStream fOut = new FileOutputStream(myFile);
            BufferedOutputStream bos = new BufferedOutputStream(fOut);
            mExporter = new Exporter(bos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //--- Call this method to export the database.
    public void exportData() {

        if (mExporter == null) {
            return;
        }
        try {
            mExporter.startDbExport();
            // Only a destination ending in /Exportpda.xml or /gps.xml gets a table, the closing
            // tag and a close. Any other path receives only the header, and its stream stays open.
            if (mDestXmlFilename.endsWith("/Exportpda.xml")) {
                exportTable("datospda");
                mExporter.endDbExport();
                mExporter.close();
            }
            if (mDestXmlFilename.endsWith("/gps.xml")) {
                exportTable("gps");
                mExporter.endDbExport();
                mExporter.close();
            }



        } catch (IOException e) {
            e.printStackTrace();

        }
    }

    //--- Call this method to export the given table.
    private void exportTable(String tableName) throws IOException {
        String sql = "";
        if (tableName.equals("datospda")) {
            // Exports a fixed column list, and only rows with pcs=1.
            sql = "select codcli,cidruta,cfolio,nlecturadia,nlecturapico,nlecturamad,nlecturar,lecturamad,lecturadia,lecturapico,es01,es02,es03,es04,es05,es06,dfecha,cobserv,kwh2 from " + tableName + " where pcs=1";

        }
        if (tableName.equals("gps")) {
            sql = "select * from " + tableName;
        }

        Cursor cur = mDb.rawQuery(sql, new String[]{});
        int numcols = cur.getColumnCount();
        // looping through all rows and adding to list
        cur.moveToFirst();
        // With no rows, moveToFirst leaves the position at 0, equal to the count, so nothing is
        // written. After the last row, moveToNext moves to the count and ends the loop.
        while (cur.getPosition() < cur.getCount()) {
            // Every row becomes its own <Table> element, whatever the table name.
            mExporter.startTable(tableName);
            for (int idx = 0; idx < numcols; idx++) {
                String name = cur.getColumnName(idx);
                // A NULL column gives a null string, which the concatenation in addColumn writes
                // as the text null.
                String val = cur.getString(idx);
                mExporter.addColumn(name, val);
            }

            // write end tag  to xml file
            mExporter.endTable(tableName);
            cur.moveToNext();
        }

        cur.close();
    }

    class Exporter {
        //--- Intermediate strings of XML used during look
        private static final String START_DB = "<?xml version=\"1.0\" standalone=\"yes\"?>\n<DocumentElement>\n";
        /**
         * Has no trailing newline, so the file ends right after the closing tag.
         */
        private static final String END_DB = "</DocumentElement>";
        private static final String START_TABLE = "<Table>\n";
        private static final String END_TABLE = "</Table>\n";
        private static final String START_ROW = "<";
        private static final String END_ROW = "</";
        private static final String START_COL = " <";
        private static final String END_COL = "</";
        private static final String CLOSING_WITH_TICK = ">";
        private static final String CLOSING_WITH_TICK1 =">\n";

        //--- Internal pointer to the xml fil for writing in.
        private BufferedOutputStream mbufferos;



        public Exporter() throws FileNotFoundException {
            this(new BufferedOutputStream(new FileOutputStream(mDestXmlFilename)));
        }

        public Exporter(BufferedOutputStream bos) {
            mbufferos = bos;
        }

        public void close() throws IOException {
            if (mbufferos != null) {
                mbufferos.close();
            }
        }

        public void startDbExport() throws IOException {
            String stg = START_DB;
            // getBytes uses the platform default charset, which on Android is UTF-8. That matches
            // the header, which declares no encoding.
            mbufferos.write(stg.getBytes());
        }

        public void endDbExport() throws IOException {
            mbufferos.write(END_DB.getBytes());
        }

        public void startTable(String tableName) throws IOException {
            String stg = START_TABLE;
            mbufferos.write(stg.getBytes());
        }

        public void endTable(String tableName) throws IOException {
            mbufferos.write(END_TABLE.getBytes());
        }

        public void startRow() throws IOException {
            mbufferos.write(START_ROW.getBytes());
        }

        public void endRow() throws IOException {
            mbufferos.write(END_ROW.getBytes());
        }

        public void addColumn(String name, String val) throws IOException {
            // For example, name codcli and value A&B give " <codcli>A&amp;B</codcli>" plus a
            // newline. Column names are not escaped, so they must be valid XML element names.
            String stg = START_COL + name + CLOSING_WITH_TICK + escapeXml(val) + END_COL + name + CLOSING_WITH_TICK1;
            mbufferos.write(stg.getBytes());
        }

        //--- Escapes XML markup characters in a column value; null stays null.
        private String escapeXml(String text) {
            if (text == null) {
                return null;
            }
            // & is replaced first. If it were replaced last, the & in &lt; would become &amp;lt;.
            // Quotes are left as they are, which element content allows.
            return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        }
    }
}
