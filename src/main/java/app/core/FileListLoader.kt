/*
 * Loads export records and MediaStore audio in parallel and merges them. It then drops repeats
 * with the same base file name and size, sorts newest first and marks items whose name is in
 * selectedNames.
 */
package app.core

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

suspend fun ValueProvider2.FileListLoader(
    selectedNames: Map<String, Boolean>
): List<CardItemModel> = coroutineScope {

    // Parallel load
    val d1 = async { ExportRecordLoader2(DelegateHolder()).load() }
    val d2 = async { flow<List<CardItemModel>> { AudioLibraryQuery(this) }.first() }
    val results = awaitAll(d1, d2)
    val combined = ArrayList<CardItemModel>()
    combined.addAll(results[0])
    combined.addAll(results[1])

    // Deduplicate by name + size
    val seen = HashSet<CharPair>()
    val deduped = ArrayList<CardItemModel>()
    for (item in combined) {
        // The first item seen for each base name and size pair is kept, so export records win over
        // audio-library entries.
        if (seen.add(CharPair(StringUtils.getBaseName(item.fileName), item.size))) {
            deduped.add(item)
        }
    }

    val result = ListUtils2.toArrayList(deduped)
    result.sortWith { o1, o2 -> o2.dateAdded.compareTo(o1.dateAdded) }

    // Restore selection state
    if (selectedNames.isNotEmpty()) {
        for (item in result) {
            // This runs only for a non-empty map; otherwise each item keeps the selected flag it
            // was loaded with.
            item.selected = selectedNames.containsKey(item.name)
        }
    }

    result
}
