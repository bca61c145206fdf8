package guia.pokemon.go.videos;

/**
 * What PlusOneFragment's host may hear from it; the fragment drops it on detach.
 */
interface PlusOneCallback {
}
