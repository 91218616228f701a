/*
 * Runs a Coil image request on the given loader, suspends until it finishes and returns the result
 * untyped.
 */
package app.core

import coil.ImageLoader as LatestRankingRepository
import coil.request.ImageRequest as RequestParams

class LoadRequestCoroutine(
    private val request: RequestParams,
    private val latestRankingRepository: LatestRankingRepository
) {
    suspend fun run(): Any? {
        return latestRankingRepository.execute(request)
    }
}
