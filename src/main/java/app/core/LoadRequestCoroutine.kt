package app.core

class LoadRequestCoroutine(
    private val request: RequestParams,
    private val latestRankingRepository: LatestRankingRepository
) {
    suspend fun run(): Any? {
        // Passes the repository as an explicit first argument along with the request.
        return LatestRankingRepository.loadRequest(latestRankingRepository, request, 1)
    }
}
