/*
 * Has no members; an instance only marks a type and carries no values.
 */
package com.zenrivo.novel.server.api.query

class PayListQuery
