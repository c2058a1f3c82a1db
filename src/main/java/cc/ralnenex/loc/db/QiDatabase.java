/*
 * Holds the name and schema version number of the local database.
 */
package cc.ralnenex.loc.db;

public class QiDatabase {

	public static final String NAME = "qi_loc";

	public static final int VERSION = 8;

}
