package app.address

data class RecordBatch(val dataList: List<PoiItem>?)
