/*
 * Wraps a complaintUser call with the given PostComplainRequest as an ApiRequest yielding
 * PostComplaintResult.
 */
package de.brivoza.app.api.feedback

import de.brivoza.app.api.ApiRequest
import de.brivoza.app.model.api.feedback.PostComplainRequest
import de.brivoza.app.model.api.feedback.PostComplaintResult

class ComplaintRequest(request: PostComplainRequest) : ApiRequest<PostComplaintResult>({ it.complaintUser(request) })
