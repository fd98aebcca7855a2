/*
 * Maps places through the repository mapper; an empty input returns an empty list without calling
 * the mapper.
 */
package app.location2

public class MapSuggestions(private val owner: LocationProviderImpl) : (List<*>) -> List<*> {

    override operator fun invoke(list: List<*>): List<*> {
        return if (list.isNotEmpty()) owner.repository.mapper.map(places = list) else kotlin.collections.emptyList()
    }
}
