/*
 * Builds ViewModels from a map of class-to-Provider entries, trying the exact class first and then
 * any registered subclass of the requested class, and fails for classes matching neither.
 */
package app.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class MultiViewModelFactory(private val creators: Map<Class<out ViewModel>, Provider<ViewModel>>) : ViewModelProvider.Factory {
		override fun <T : ViewModel> create(modelClass: Class<T>): T {
				var creator: Provider<ViewModel>? = creators[modelClass]
				if (creator == null) {
						for ((key, value) in creators) {
								// With no exact key, the first subclass key in the map's iteration
								// order wins.
								if (modelClass.isAssignableFrom(key)) {
										creator = value
										break
								}
						}
				}
				if (creator == null) throw IllegalArgumentException("Unknown model class: $modelClass")
				try {
						return creator.get() as T
				} catch (e: Exception) {
						throw RuntimeException(e)
				}
		}
}
