/*
 * Plain data holder whose only mutable state is the isSelected flag, which starts false; info may
 * be null.
 */
package co.classplus.app.data.model.studentprofile.batch

class BatchProgressModel(val id: String, val label: String, val type: Int, val info: String?, var isSelected: Boolean = false)
