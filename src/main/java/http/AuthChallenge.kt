package http

/** One authentication challenge: scheme plus its parameters (lower-case keys, e.g. realm, charset). */
class AuthChallenge(val scheme: String, val params: Map<String?, String?>)
