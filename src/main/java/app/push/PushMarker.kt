package app.push

/**
 * Has no members; implementing it only marks a type.
 */
interface PushMarker {
}
