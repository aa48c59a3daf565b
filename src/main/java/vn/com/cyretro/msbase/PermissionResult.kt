package vn.com.cyretro.msbase

/**
 * Outcome of one permission request, split the way BaseActivity sorts the answers.
 *
 * @param deniedForever denied with no rationale left to show (the user chose "don't ask again")
 * @param shouldExplainResults denied, but a rationale can still be shown and the request repeated
 */
class PermissionResult(
    val requestCode: Int,
    private val deniedForever: List<String>,
    val shouldExplainResults: List<String>,
    private val granted: List<String>
) {
    /**
     * True when every asked permission was granted. A request that was interrupted returns no
     * answers at all and does not count as granted.
     */
    val isGranted: Boolean
        get() = granted.isNotEmpty() && deniedForever.isEmpty() && shouldExplainResults.isEmpty()
}
