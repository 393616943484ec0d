// Stand-in for kotlin-reflect's MemberScope (name scopes.MemberScope): the member scope a lazy scope computes; only its type is used.
package scopes

interface MemberScope
