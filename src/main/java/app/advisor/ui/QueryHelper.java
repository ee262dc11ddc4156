package app.advisor.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Wrapper para la ejecución de una consulta.
 */
public final class QueryHelper {

    /**
     * Ejecuta una consulta.
     *
     * @param before El comienzo de la consulta
     * @param param  El valor que se añadirá a la consulta
     * @param after  El final de la consulta
     * @param db     La base de datos contra la que se ejecutará la consulta.
     * @param props  Los argumentos de selección de la consulta.
     * @return El cursor con los resultados de la consulta.
     */
    public static Cursor runQuery(String before, String param, String after, SQLiteDatabase db, String[] props) {
        // The parts are joined with no separator, so any spacing must already be in before or
        // after. The props values bind only to ? placeholders in the joined text.
        String query = before + param + after;
        return db.rawQuery(query, props);
    }
}
