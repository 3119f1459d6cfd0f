package app.login

interface OnFunctionItemClickListener {
    fun onFunctionItemClick(code: Int)
}
