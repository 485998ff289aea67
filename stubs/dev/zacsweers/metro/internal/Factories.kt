/*
 * Stand-in for Metro's runtime internals (dev.zacsweers.metro.internal): the factory a generated
 * graph implements, the factory over an instance, the provider that builds once, the set of
 * multibound providers, and the provider()/singleton() forms a graph wraps its bindings in.
 */
package dev.zacsweers.metro.internal

import dev.zacsweers.metro.Provider

/** Builds a new instance on each invoke. */
interface Factory<T> : Provider<T>

/** Hands out the instance it was given. */
class InstanceFactory<T>(private val instance: T) : Factory<T> {
    override fun invoke(): T = instance

    companion object {
        /** The value class's boxing form, as a graph compiled against it calls it. */
        fun <T> box_impl(instance: T) = InstanceFactory(instance)
    }
}

/**
 * Builds its instance from [provider] on the first call and hands the same one after. A merged
 * factory provides Any, so the type is the binding's, taken on trust as Metro's generated code does.
 */
class DoubleCheck<T>(provider: Provider<in T>) : Provider<T>, Lazy<T> {
    @Suppress("UNCHECKED_CAST")
    private val instance = lazy { provider() as T }

    override val value: T get() = instance.value

    override fun isInitialized() = instance.isInitialized()

    override fun invoke(): T = instance.value
}

/** The set of every single provider's instance and every collection provider's elements. */
class SetFactory<T> private constructor(
    private val providers: List<Provider<T>>,
    private val collectionProviders: List<Provider<Collection<T>>>,
) : Factory<Set<T>> {
    override fun invoke(): Set<T> =
        providers.mapTo(LinkedHashSet()) { it() }.apply { collectionProviders.forEach { addAll(it()) } }

    class Builder<T>(individualProviderSize: Int, collectionProviderSize: Int) {
        private val providers = ArrayList<Provider<T>>(individualProviderSize)
        private val collectionProviders = ArrayList<Provider<Collection<T>>>(collectionProviderSize)

        fun addProvider(provider: Provider<*>) = apply {
            @Suppress("UNCHECKED_CAST")
            providers += provider as Provider<T>
        }

        fun addCollectionProvider(provider: Provider<*>) = apply {
            @Suppress("UNCHECKED_CAST")
            collectionProviders += provider as Provider<Collection<T>>
        }

        fun build() = SetFactory(providers, collectionProviders)
    }
}

/** A scoped binding: one instance for the graph's life. */
fun <T> provider(factory: Provider<in T>): Provider<T> = DoubleCheck(factory)

/** A binding held once, as [provider] holds it. */
fun <T> singleton(factory: Provider<in T>): Provider<T> = provider(factory)
