/* Stand-in for a renamed data row type (thinnest form; reached by no job). */
package app.model;

public class DataRecord {
}

