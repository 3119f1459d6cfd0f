/*
 * Wraps a nullable list of PoiItem entries, each possibly null.
 */
package app.address

data class RecordBatch(val records: List<PoiItem?>?)
